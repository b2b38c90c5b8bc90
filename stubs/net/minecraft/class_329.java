package net.minecraft;

import net.minecraft.client.main.Main;

// Stand-in for Minecraft's InGameHud: the overlay message above the hotbar.
public class class_329 {
	public void method_1758(class_2561 message, boolean tinted) {
		Main.show("overlay: " + message);
	}
}
