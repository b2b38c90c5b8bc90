/*
 * Draws a row of tiles near the bottom of the screen: one per entry of ARMOR_SLOTS and one totem
 * counter, each behind its own config flag. It also draws a blinking box beside screen center when
 * the offhand lacks a totem. render decides which tiles are on, centers the row and steps x across
 * it. Each tile draws a colored 18x20 outline, an item icon and a shadowed number. Colors come
 * from durabilityColor or from the totem count, and withAlpha makes them semi-transparent for the
 * outlines.
 */
package de.dalravex.pvpqol.client.hud;

import de.dalravex.pvpqol.client.PvpQolClient;
import de.dalravex.pvpqol.client.config.ModConfig;

import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public final class HudOverlayRenderer {
	/**
	 * Array order sets the left-to-right tile order, and its length of 4 is the armor tile count
	 * used in render.
	 */
	private static final class_1304[] ARMOR_SLOTS = {
			class_1304.field_6169,
			class_1304.field_6174,
			class_1304.field_6172,
			class_1304.field_6166
	};
	private static final int TILE_WIDTH = 56;
	private static final int TILE_HEIGHT = 20;
	private static final int TILE_GAP = 4;
	private static final class_1799 TOTEM_ICON = new class_1799(class_1802.field_8288);

	private HudOverlayRenderer() {
	}

	public static void render(class_332 context, class_9779 tickCounter) {
		class_310 client = class_310.method_1551();
		class_746 player = client.field_1724;
		if (player == null || !PvpQolClient.isActive()) {
			return;
		}

		ModConfig config = PvpQolClient.config();
		// Example: with both flags on there are 4 + 1 = 5 tiles, so the row is 5 * 56 + 4 * 4 =
		// 296 px wide, and on a 480-wide context x starts at (480 - 296) / 2 = 92.
		int enabledTiles = (config.armorHud ? ARMOR_SLOTS.length : 0) + (config.totemCounter ? 1 : 0);
		if (enabledTiles > 0) {
			// Gaps only sit between tiles, hence enabledTiles - 1, and the row is placed 84 px
			// above the bottom edge.
			int totalWidth = enabledTiles * TILE_WIDTH + (enabledTiles - 1) * TILE_GAP;
			int x = (context.method_51421() - totalWidth) / 2;
			int y = context.method_51443() - 84;

			if (config.armorHud) {
				for (class_1304 slot : ARMOR_SLOTS) {
					renderArmorTile(context, client, player.method_6118(slot), x, y);
					x += TILE_WIDTH + TILE_GAP;
				}
			}

			if (config.totemCounter) {
				renderTotemTile(context, client, countTotems(player), x, y);
			}
		}

		// Runs even when no tiles are enabled, because the warning has its own config flag checked
		// inside.
		renderOffhandWarning(context);
	}

	private static void renderArmorTile(class_332 context, class_310 client, class_1799 stack, int x, int y) {
		int color = durabilityColor(stack);
		drawIconBorder(context, x, y, withAlpha(color, 170));

		if (!stack.method_7960()) {
			context.method_51427(stack, x + 1, y + 1);
		}

		// An empty slot shows "-" in gray, while items without durability show "--" via
		// durabilityText.
		String value = stack.method_7960() ? "-" : durabilityText(stack);
		drawValueText(context, client, value, x + 23, y + 6, color);
	}

	private static void renderTotemTile(class_332 context, class_310 client, int count, int x, int y) {
		// More than 3 totems gives 0x55FF55, 1 to 3 gives 0xFFE066, and 0 gives 0xFF5555.
		int color = count > 3 ? 0x55FF55 : (count > 0 ? 0xFFE066 : 0xFF5555);
		drawIconBorder(context, x, y, withAlpha(color, 170));
		context.method_51427(TOTEM_ICON, x + 1, y + 1);
		drawValueText(context, client, String.valueOf(count), x + 23, y + 6, color);
	}

	private static void renderOffhandWarning(class_332 context) {
		class_310 client = class_310.method_1551();
		class_746 player = client.field_1724;
		if (player == null || !PvpQolClient.isActive() || !PvpQolClient.config().offhandWarning) {
			return;
		}

		// No warning while the offhand already holds the same item that countTotems counts.
		if (player.method_6079().method_31574(class_1802.field_8288)) {
			return;
		}

		int centerX = context.method_51421() / 2;
		int y = context.method_51443() - 25;
		boolean offhandOnLeft = player.method_6068() == class_1306.field_6183;
		// The box goes 25 px left of centerX - 91 when method_6068 equals field_6183, otherwise it
		// starts at centerX + 91 on the right.
		int x = offhandOnLeft ? centerX - 91 - 25 : centerX + 91;

		// Alternate the border color every 450 ms for a blinking effect
		long time = System.currentTimeMillis() / 450L;
		// Even time slots use 0xAAE03A3A and odd ones 0x88B82020, so both the tint and the alpha
		// change at each switch.
		int pulse = time % 2L == 0L ? 0xAAE03A3A : 0x88B82020;
		// One px of margin on each side gives a 24x24 box around the 22x22 area starting at (x,
		// y).
		drawWarningSlot(context, x - 1, y - 1, x + 23, y + 23, pulse);
	}

	private static int countTotems(class_746 player) {
		int count = 0;
		// Adds stack sizes, not stack counts, so a stack of 2 counts as 2; the offhand stack is
		// added separately below.
		for (class_1799 stack : player.method_31548().method_67533()) {
			if (stack.method_31574(class_1802.field_8288)) {
				count += stack.method_7947();
			}
		}
		if (player.method_6079().method_31574(class_1802.field_8288)) {
			count += player.method_6079().method_7947();
		}
		return count;
	}

	private static void drawIconBorder(class_332 context, int x, int y, int accentColor) {
		// Four 1-px fills outline an 18x20 rectangle and leave its inside clear for the icon drawn
		// at x + 1, y + 1.
		context.method_25294(x, y, x + 18, y + 1, accentColor);
		context.method_25294(x, y + 19, x + 18, y + 20, accentColor);
		context.method_25294(x, y, x + 1, y + 20, accentColor);
		context.method_25294(x + 17, y, x + 18, y + 20, accentColor);
	}

	private static void drawWarningSlot(class_332 context, int left, int top, int right, int bottom, int accentColor) {
		context.method_25294(left, top, right, bottom, 0xAA090909);
		context.method_25294(left + 1, top + 1, right - 1, bottom - 1, 0x66300000);
		context.method_25294(left, top, right, top + 2, accentColor);
		context.method_25294(left, bottom - 2, right, bottom, accentColor);
		context.method_25294(left, top, left + 2, bottom, accentColor);
		context.method_25294(right - 2, top, right, bottom, accentColor);
		context.method_25294(left + 3, top + 3, right - 3, top + 4, 0x88FFFFFF);
	}

	private static void drawValueText(class_332 context, class_310 client, String text, int x, int y, int color) {
		class_2561 valueText = class_2561.method_43470(text);
		// A black copy offset by 1 px is drawn first, so the colored text lands over it as a drop
		// shadow.
		context.method_27535(client.field_1772, valueText, x + 1, y + 1, 0xFF000000);
		context.method_27535(client.field_1772, valueText, x, y, color);
	}

	private static int withAlpha(int rgb, int alpha) {
		// Any alpha bits already in rgb are dropped; for example, 0x55FF55 with alpha 170 gives
		// 0xAA55FF55.
		return (alpha << 24) | (rgb & 0x00FFFFFF);
	}

	private static String durabilityText(class_1799 stack) {
		if (!stack.method_7963()) {
			return "--";
		}

		// Shows method_7936 minus method_7919, clamped so the value never goes below 0.
		return String.valueOf(Math.max(0, stack.method_7936() - stack.method_7919()));
	}

	private static int durabilityColor(class_1799 stack) {
		if (stack.method_7960()) {
			return 0x777777;
		}

		// The > 0 check keeps the division safe. Example: 100 and 60 give 40 / 100 = 0.40, which
		// is above 0.25 but not above 0.50, so the color is 0xFFE066.
		if (stack.method_7963() && stack.method_7936() > 0) {
			float durability = (float) (stack.method_7936() - stack.method_7919()) / stack.method_7936();
			if (durability > 0.50F) {
				return 0x55FF55;
			}
			if (durability > 0.25F) {
				return 0xFFE066;
			}
			return 0xFF5555;
		}

		// Non-empty items that fail the check above are treated as full and get the top color.
		return 0x55FF55;
	}
}
