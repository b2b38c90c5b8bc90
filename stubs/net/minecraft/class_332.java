package net.minecraft;

import net.minecraft.client.main.Main;

// Stand-in for Minecraft's DrawContext: prints each fill, text and item instead of drawing it.
public class class_332 {
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		Main.show(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
	}

	/** Centers the text at 6 px a character. */
	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		method_27535(textRenderer, text, centerX - text.toString().length() * 3, y, color);
	}

	public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
		Main.show(String.format("text \"%s\" %d %d #%06X", text, x, y, color));
	}

	public void method_51427(class_1799 stack, int x, int y) {
		Main.show("item " + stack.item() + " " + x + " " + y);
	}

	public int method_51421() {
		return class_310.WIDTH;
	}

	public int method_51443() {
		return class_310.HEIGHT;
	}
}
