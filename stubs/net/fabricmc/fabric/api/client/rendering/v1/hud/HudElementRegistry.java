/*
 * Parallel id and element lists; an unknown anchor inserts first.
 */
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

// Stand-in for Fabric API's HudElementRegistry: the HUD's layers in drawing order.
public final class HudElementRegistry {
	public static final List<class_2960> IDS = new ArrayList<>(List.of(VanillaHudElements.BOSS_BAR));
	public static final List<HudElement> ELEMENTS = new ArrayList<>(List.of((context, tickCounter) -> { }));

	public static void attachElementAfter(class_2960 before, class_2960 id, HudElement element) {
		int index = IDS.indexOf(before) + 1;
		IDS.add(index, id);
		ELEMENTS.add(index, element);
	}
}
