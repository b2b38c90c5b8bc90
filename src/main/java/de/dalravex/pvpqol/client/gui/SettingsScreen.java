/*
 * Settings screen that lists section headers and on/off buttons, each button bound to one
 * ModConfig field through a getter and setter lambda. On each init the rows are rebuilt, laid out
 * top to bottom inside a centered panel, and a button is created for every toggle row; clicking
 * one flips its field, saves the whole config and relabels the button. Rendering draws a dimmed
 * backdrop and a bevelled panel, then the widgets, the title and the header labels at positions
 * computed in init. Closing returns to the screen that opened it.
 */
package de.dalravex.pvpqol.client.gui;

import de.dalravex.pvpqol.client.PvpQolClient;
import de.dalravex.pvpqol.client.config.ModConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class SettingsScreen extends class_437 {
	/**
	 * Preferred panel width; updateLayout clamps it to the screen.
	 */
	private static final int PANEL_WIDTH = 440;
	private static final int PANEL_INNER_PADDING = 14;

	/**
	 * Vertical advance after a header row; toggle rows advance by ROW_HEIGHT + ROW_SPACING, which
	 * is 14.
	 */
	private static final int HEADER_GAP = 10;

	private static final int ROW_HEIGHT = 14;
	private static final int ROW_SPACING = 0;
	private static final int BUTTON_HEIGHT = 16;
	private static final int CONTENT_TOP = 8;
	private static final int BUTTON_HEIGHT_WITH_LABEL = 14;

	private final class_437 parent;
	/**
	 * Cleared and refilled on every init; render reads the positions stored here.
	 */
	private final List<Row> rows = new ArrayList<>();
	/**
	 * Written by updateLayout in init and read again by render, so both use the same panel bounds.
	 */
	private int layoutPanelWidth = PANEL_WIDTH;

	public SettingsScreen(class_437 parent) {
		super(class_2561.method_43471("screen.pvpqol.title"));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		// Without clearing, a repeated init would append a second set of rows.
		this.rows.clear();

		ModConfig config = PvpQolClient.config();

		addHeader("screen.pvpqol.general");
		addToggle("setting.pvpqol.mod_enabled", () -> config.modEnabled, value -> config.modEnabled = value);

		addHeader("screen.pvpqol.hud");
		addToggle("setting.pvpqol.armor_hud", () -> config.armorHud, value -> config.armorHud = value);
		addToggle("setting.pvpqol.totem_counter", () -> config.totemCounter, value -> config.totemCounter = value);

		addHeader("screen.pvpqol.warning");
		addToggle("setting.pvpqol.offhand_warning", () -> config.offhandWarning, value -> config.offhandWarning = value);

		addHeader("screen.pvpqol.visuals");
		addToggle("setting.pvpqol.hide_totem_particles", () -> config.hideTotemParticles, value -> config.hideTotemParticles = value);
		addToggle("setting.pvpqol.hide_explosion_particles", () -> config.hideExplosionParticles, value -> config.hideExplosionParticles = value);
		addToggle("setting.pvpqol.hide_fire_smoke", () -> config.hideFireSmoke, value -> config.hideFireSmoke = value);
		addToggle("setting.pvpqol.hide_fire_overlay", () -> config.hideFireOverlay, value -> config.hideFireOverlay = value);
		addToggle("setting.pvpqol.low_fire", () -> config.lowFire, value -> config.lowFire = value);

		addHeader("screen.pvpqol.audio");
		addToggle("setting.pvpqol.explosion_sounds", () -> config.explosionSounds, value -> config.explosionSounds = value);
		addToggle("setting.pvpqol.totem_pop_sound", () -> config.totemPopSound, value -> config.totemPopSound = value);

		updateLayout();

		// For a 400-wide screen the panel width is 380, panelLeft is 10, rows start at x 24 and
		// are 352 wide.
		int panelLeft = (this.field_22789 - this.layoutPanelWidth) / 2;
		// Rows stack from y 8: the first header at 8, the first toggle at 18, then y 32, 46 and so
		// on.
		int rowY = CONTENT_TOP;

		for (Row row : this.rows) {
			row.rowX = panelLeft + PANEL_INNER_PADDING;
			row.rowY = rowY;
			row.rowWidth = this.layoutPanelWidth - PANEL_INNER_PADDING * 2;

			if (row.toggle != null) {
				// The handler reads the current value through the supplier, writes its negation,
				// saves the config and then rebuilds the label from the new value.
				row.button = this.method_37063(class_4185.method_46430(toggleButtonText(row), button -> {
					boolean next = !row.toggle.getAsBoolean();
					row.setter.accept(next);
					PvpQolClient.config().save();
					button.method_25355(toggleButtonText(row));
				}).method_46434(row.rowX, rowY + 1, row.rowWidth, BUTTON_HEIGHT_WITH_LABEL).method_46431());
				rowY += ROW_HEIGHT + ROW_SPACING;
			} else {
				// Headers get no widget; render draws their text at rowX, rowY.
				rowY += HEADER_GAP;
			}
		}

		// A 120 by 20 button, centered horizontally, 32 px above the bottom edge.
		this.method_37063(class_4185.method_46430(class_2561.method_43471("button.pvpqol.done"), button -> this.method_25419())
			.method_46434((this.field_22789 - 120) / 2, this.field_22790 - 32, 120, 20).method_46431());
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		int panelLeft = (this.field_22789 - this.layoutPanelWidth) / 2;
		int panelRight = panelLeft + this.layoutPanelWidth;
		int panelTop = 6;
		int panelBottom = this.field_22790 - 16;

		// The translucent backdrop and panel are filled before super draws the widgets; the title
		// and header labels are drawn afterwards so they lie on top.
		context.method_25294(0, 0, this.field_22789, this.field_22790, 0xB0000000);
		// The frame extends 10 px beyond the layout width on each side, so with 14 px padding rows
		// sit 24 px inside its outer edge.
		drawPanel(context, panelLeft - 10, panelTop, panelRight + 10, panelBottom);

		super.method_25394(context, mouseX, mouseY, delta);
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 4, 0xFFFFFF);

		for (Row row : this.rows) {
			if (row.header) {
				context.method_27535(this.field_22793, class_2561.method_43471(row.translationKey), row.rowX, row.rowY, 0xF0D080);
			}
		}
	}

	@Override
	public void method_25419() {
		// When field_22787 is null, closing does nothing.
		if (this.field_22787 != null) {
			this.field_22787.method_1507(this.parent);
		}
	}

	private void addHeader(String translationKey) {
		this.rows.add(Row.header(translationKey));
	}

	private void addToggle(String translationKey, BooleanSupplier toggle, Consumer<Boolean> setter) {
		this.rows.add(Row.toggle(translationKey, toggle, setter));
	}

	private static class_2561 toggleText(boolean enabled) {
		return class_2561.method_43471(enabled ? "button.pvpqol.on" : "button.pvpqol.off");
	}

	/**
	 * Builds "name: on" or "name: off"; only valid for toggle rows, since header rows have a null
	 * getter.
	 */
	private static class_2561 toggleButtonText(Row row) {
		return class_2561.method_43471(row.translationKey)
			.method_27661()
			.method_10852(class_2561.method_43470(": "))
			.method_10852(toggleText(row.toggle.getAsBoolean()));
	}

	private void updateLayout() {
		// Examples: a 1000-wide screen gives 440; a 300-wide screen gives min(280, 440) = 280,
		// raised to 340, which is wider than the screen, so panelLeft becomes -20.
		this.layoutPanelWidth = Math.max(340, Math.min(this.field_22789 - 20, PANEL_WIDTH));
	}

	/**
	 * Three nested fills make a dark border and body, then one-pixel lines draw lighter top and
	 * left edges and darker bottom and right edges for a bevel.
	 */
	private static void drawPanel(class_332 context, int left, int top, int right, int bottom) {
		context.method_25294(left, top, right, bottom, 0xF0101010);
		context.method_25294(left + 1, top + 1, right - 1, bottom - 1, 0xF0282828);
		context.method_25294(left + 2, top + 2, right - 2, bottom - 2, 0xE8181818);
		context.method_25294(left + 2, top + 2, right - 2, top + 3, 0xFF5A5A5A);
		context.method_25294(left + 2, top + 3, left + 3, bottom - 2, 0xFF4A4A4A);
		context.method_25294(left + 2, bottom - 3, right - 2, bottom - 2, 0xFF050505);
		context.method_25294(right - 3, top + 3, right - 2, bottom - 2, 0xFF050505);
	}

	/**
	 * Either a header, where the getter and setter are null, or a toggle; the position fields are
	 * written during init.
	 */
	private static final class Row {
		private final String translationKey;
		private final boolean header;
		private final BooleanSupplier toggle;
		private final Consumer<Boolean> setter;
		private class_4185 button;
		private int rowX;
		private int rowY;
		private int rowWidth;

		private Row(String translationKey, boolean header, BooleanSupplier toggle, Consumer<Boolean> setter) {
			this.translationKey = translationKey;
			this.header = header;
			this.toggle = toggle;
			this.setter = setter;
		}

		private static Row header(String translationKey) {
			return new Row(translationKey, true, null, null);
		}

		private static Row toggle(String translationKey, BooleanSupplier toggle, Consumer<Boolean> setter) {
			return new Row(translationKey, false, toggle, setter);
		}
	}
}
