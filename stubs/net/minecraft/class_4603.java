package net.minecraft;

import net.minecraft.client.main.Main;

// Stand-in for Minecraft's InGameOverlayRenderer: the flames in front of a burning player's view.
public class class_4603 {
	public static void method_23070(class_4587 matrices, class_4597 vertexConsumers, class_1058 sprite) {
		Main.show("fire overlay");
	}
}
