/*
 * Imitates Minecraft's client player, but sent messages are printed as chat or action-bar lines
 * rather than shown in game.
 */
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.main.Main;

// Stand-in for Minecraft's ClientPlayerEntity: its equipment, main arm, inventory and messages.
public class class_746 {
	public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	public final class_1661 inventory = new class_1661();
	public class_1306 mainArm = class_1306.field_6183;

	public void method_7353(class_2561 message, boolean overlay) {
		Main.show((overlay ? "action bar: " : "chat: ") + message);
	}

	public class_1799 method_6118(class_1304 slot) {
		return equipment.getOrDefault(slot, class_1799.field_8037);
	}

	public class_1799 method_6079() {
		return method_6118(class_1304.field_6171);
	}

	public class_1306 method_6068() {
		return mainArm;
	}

	public class_1661 method_31548() {
		return inventory;
	}
}
