/*
 * Client entry point that loads the shared ModConfig, registers two key bindings and a HUD element
 * drawn after the boss bar, and handles key presses at the end of every client tick. Key bindings
 * are built by reflection: a constructor taking a String category is tried first, and otherwise a
 * nested class of class_304 with a static factory from class_2960 is found and its result cached
 * in static fields. The tick handler drains both keys' pending presses, ignoring them while a
 * screen is open; otherwise it flips and saves modEnabled or opens SettingsScreen. Other classes
 * reach the config through the static config() and isActive().
 */
package de.dalravex.pvpqol.client;

import de.dalravex.pvpqol.client.config.ModConfig;
import de.dalravex.pvpqol.client.gui.SettingsScreen;
import de.dalravex.pvpqol.client.hud.HudOverlayRenderer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public final class PvpQolClient implements ClientModInitializer {
	public static final String MOD_ID = "pvpqol";

	/**
	 * Null until onInitializeClient runs, so config() can return null; isActive and toggleMod test
	 * for that.
	 */
	private static ModConfig config;
	private static class_304 toggleModKey;
	private static class_304 openSettingsKey;
	/**
	 * Filled together by initializeKeyBindingCategory; the non-null check there makes the scan run
	 * at most once across both bindings.
	 */
	private static Object keyBindingCategory;
	private static Class<?> keyBindingCategoryClass;

	@Override
	public void onInitializeClient() {
		config = ModConfig.load();
		registerKeybinds();
		registerHud();
		registerClientTick();
	}

	public static ModConfig config() {
		return config;
	}

	public static boolean isActive() {
		return config != null && config.modEnabled;
	}

	public static class_304 toggleModKey() {
		return toggleModKey;
	}

	public static class_304 openSettingsKey() {
		return openSettingsKey;
	}

	/**
	 * The new state is saved before the message is shown. The message goes to field_1724 when it
	 * exists, else to field_1705; with neither, only the config changes.
	 */
	public static void toggleMod(class_310 client) {
		if (config == null) return;
		config.modEnabled = !config.modEnabled;
		config.save();
		class_2561 message = class_2561.method_43471(
			config.modEnabled ? "text.pvpqol.enabled" : "text.pvpqol.disabled"
		);
		if (client.field_1724 != null) {
			client.field_1724.method_7353(message, true);
		} else if (client.field_1705 != null) {
			client.field_1705.method_1758(message, false);
		}
	}

	private void registerKeybinds() {
		toggleModKey = KeyBindingHelper.registerKeyBinding(
			createKeyBinding("key.pvpqol.toggle_mod")
		);
		openSettingsKey = KeyBindingHelper.registerKeyBinding(
			createKeyBinding("key.pvpqol.open_settings")
		);
	}

	/**
	 * Either path may throw IllegalStateException out of onInitializeClient if no supported
	 * constructor exists.
	 */
	private class_304 createKeyBinding(String translationKey) {
		// Try the string-category constructor first, fall back to the category-object API.
		try {
			return class_304.class
				.getConstructor(String.class, class_3675.class_307.class, int.class, String.class)
				.newInstance(translationKey, class_3675.class_307.field_1668, -1, "category.pvpqol.keybinds");
		} catch (ReflectiveOperationException oldConstructorMissing) {
			return createCategorizedKeyBinding(translationKey, oldConstructorMissing);
		}
	}

	/**
	 * The first exception is attached as suppressed, so the thrown error carries both failures.
	 */
	private class_304 createCategorizedKeyBinding(
		String translationKey,
		ReflectiveOperationException previousError
	) {
		try {
			initializeKeyBindingCategory();
			Constructor<class_304> constructor = findCategorizedConstructor(keyBindingCategoryClass);
			if (constructor == null) {
				throw new ReflectiveOperationException("No supported KeyBinding category API was found");
			}
			return constructor.newInstance(
				translationKey,
				class_3675.class_307.field_1668,
				-1,
				keyBindingCategory
			);
		} catch (ReflectiveOperationException exception) {
			exception.addSuppressed(previousError);
			throw new IllegalStateException("Could not create PvP QoL keybinding", exception);
		}
	}

	/**
	 * Takes the first nested class that has both a matching static factory and a constructor
	 * accepting it, and creates the category from the identifier pvpqol:keybinds.
	 */
	private void initializeKeyBindingCategory() throws ReflectiveOperationException {
		if (keyBindingCategory != null) return;

		for (Class<?> categoryClass : class_304.class.getDeclaredClasses()) {
			Method factory = findCategoryFactory(categoryClass);
			if (factory == null || findCategorizedConstructor(categoryClass) == null) {
				continue;
			}
			keyBindingCategory = factory.invoke(null, class_2960.method_60655(MOD_ID, "keybinds"));
			keyBindingCategoryClass = categoryClass;
			return;
		}
		throw new ReflectiveOperationException("No supported KeyBinding category API was found");
	}

	/**
	 * getMethods includes inherited public methods; the first one that is static, returns
	 * categoryClass and takes a single class_2960 wins.
	 */
	private Method findCategoryFactory(Class<?> categoryClass) {
		for (Method method : categoryClass.getMethods()) {
			if (
				Modifier.isStatic(method.getModifiers())
					&& method.getReturnType() == categoryClass
					&& method.getParameterCount() == 1
					&& method.getParameterTypes()[0] == class_2960.class
			) {
				return method;
			}
		}
		return null;
	}

	/**
	 * Returns null instead of throwing so callers can use it as a test.
	 */
	private Constructor<class_304> findCategorizedConstructor(Class<?> categoryClass) {
		try {
			return class_304.class.getConstructor(
				String.class,
				class_3675.class_307.class,
				int.class,
				categoryClass
			);
		} catch (NoSuchMethodException ignored) {
			return null;
		}
	}

	private void registerHud() {
		HudElementRegistry.attachElementAfter(
			VanillaHudElements.BOSS_BAR,
			class_2960.method_60655(MOD_ID, "status_hud"),
			HudOverlayRenderer::render
		);
	}

	private void registerClientTick() {
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Each loop calls method_1436 until it returns false, so all pending presses are
			// consumed in this tick instead of acting later.
			if (client.field_1755 != null) {
				// Discard key presses while a screen is open.
				while (toggleModKey.method_1436()) {
				}
				while (openSettingsKey.method_1436()) {
				}
				return;
			}

			while (toggleModKey.method_1436()) {
				toggleMod(client);
			}
			while (openSettingsKey.method_1436()) {
				// field_1755 is null at this point, as checked above, so the settings screen's
				// parent is null and closing it leaves no screen open.
				client.method_1507(new SettingsScreen(client.field_1755));
			}
		});
	}
}
