/*
 * Imitates Minecraft's Screen, but its render only prints each button's number and label instead
 * of drawing the screen's widgets as Minecraft does.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;

// Stand-in for Minecraft's Screen: its title, size and buttons; a frame draws the buttons.
public abstract class class_437 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;
	public final List<class_4185> buttons = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	/** method_1507 calls it with the window's scaled size. */
	public final void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		buttons.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (int i = 0; i < buttons.size(); i++) {
			Main.show("button " + (i + 1) + " \"" + buttons.get(i).message() + "\"");
		}
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	protected <T extends class_4185> T method_37063(T button) {
		buttons.add(button);
		return button;
	}
}
