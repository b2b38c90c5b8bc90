/*
 * Runs the mod end to end: the game starts once for the whole class, then each test feeds text
 * commands to Main.run and compares the lines they show. All tests share one client and one
 * in-memory config, so before each test the setup turns every switch back on, closes any screen
 * and joins with a player. Saved changes are checked by reading the file back with ModConfig.load.
 */
package de.dalravex.pvpqol.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dalravex.pvpqol.client.config.ModConfig;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs, typed into the stand-in game. */
class PvpQolGameTest {
	private static final String TOGGLE = "press key.pvpqol.toggle_mod";
	private static final String SETTINGS = "press key.pvpqol.open_settings";

	@BeforeAll
	static void start() throws Exception {
		// Deleted before start, so the start test only passes if start itself writes the file.
		Files.deleteIfExists(Path.of("config", "pvpqol.json"));
		Main.start();
	}

	@BeforeEach
	void everySwitchOnWithAPlayerAndNoScreen() throws IllegalAccessException {
		// Reflection resets every public field, so a new switch is covered too; setBoolean throws
		// if a public field is not a boolean. Only memory changes: the file keeps whatever an
		// earlier test saved.
		for (Field field : ModConfig.class.getFields()) {
			field.setBoolean(PvpQolClient.config(), true);
		}
		// Set directly rather than through method_1507, which would run init and show a screen
		// line; a screen left open would make key presses be dropped.
		class_310.method_1551().field_1755 = null;
		run("join");
	}

	/**
	 * Collects the lines every command shows, in command order.
	 */
	private static List<String> run(String... commands) {
		List<String> shown = new ArrayList<>();
		for (String command : commands) {
			shown.addAll(Main.run(command));
		}
		return shown;
	}

	// J1: start

	@Test
	void startWritesTheConfigRegistersBothKeysUnderOneCategoryAndAttachesTheHud() {
		assertTrue(Files.exists(Path.of("config", "pvpqol.json")));
		// KEYS is one shared list in registration order, so this holds only while these two are
		// the only bindings.
		assertEquals(List.of("key.pvpqol.toggle_mod", "key.pvpqol.open_settings"),
			KeyBindingHelper.KEYS.stream().map(key -> key.translationKey).toList());
		assertSame(PvpQolClient.toggleModKey().category, PvpQolClient.openSettingsKey().category);
		// Attaching after the boss bar, the first layer, puts status_hud second.
		assertEquals(List.of(VanillaHudElements.BOSS_BAR, class_2960.method_60655("pvpqol", "status_hud")), HudElementRegistry.IDS);
	}

	// J2: toggle key

	@Test
	void toggleFlipsAndSavesTheModAndSaysSoOnTheActionBarOrWithoutAPlayerOnTheOverlay() {
		// The press only queues; the flip, save and message happen on tick. With a player joined
		// the message goes to the action bar.
		assertEquals(List.of("action bar: PvP QoL disabled"), run(TOGGLE, "tick"));
		assertFalse(ModConfig.load().modEnabled);
		// After leave there is no player, so the same message lands on the overlay.
		assertEquals(List.of("overlay: PvP QoL enabled"), run("leave", TOGGLE, "tick"));
		assertTrue(ModConfig.load().modEnabled);
	}

	@Test
	void twoPressesInOneTickCancelOutAndPressesUnderAScreenAreDropped() {
		// Both queued presses are handled on the same tick, flipping twice and ending enabled.
		run(TOGGLE, TOGGLE, "tick");
		assertTrue(PvpQolClient.config().modEnabled);
		// Trace: the settings screen opens on tick; TOGGLE and SETTINGS pressed under it are
		// dropped, so no second screen line appears and the mod stays on; esc then closes it.
		assertEquals(List.of("screen: SettingsScreen", "screen: none"), run(SETTINGS, "tick", TOGGLE, SETTINGS, "tick", "esc", "tick"));
		assertTrue(PvpQolClient.config().modEnabled);
	}

	// J3, J4: settings key and screen

	@Test
	void settingsScreenTogglesFlipSaveAndRelabelAndDoneGoesBack() {
		assertEquals(List.of("screen: SettingsScreen"), run(SETTINGS, "tick"));
		List<String> frame = run("screen");
		// Five text lines use the header colour #F0D080.
		assertEquals(5, frame.stream().filter(line -> line.endsWith("#F0D080")).count());
		// The first toggle starts below the 9-high header.
		assertTrue(frame.contains("text \"General\" 114 8 #F0D080") && class_310.method_1551().field_1755.buttons.get(0).y >= 17);
		// Button 9 is the low fire toggle and button 12 is Done.
		assertTrue(frame.containsAll(List.of("button 9 \"Low fire: ON\"", "button 12 \"Done\"")));

		// Clicking flips the switch and saves at once, so a fresh load from disk reads false.
		run("click 9");
		assertFalse(ModConfig.load().lowFire);
		frame = run("screen");
		assertTrue(frame.contains("button 9 \"Low fire: OFF\""));

		// Setting the same screen again reruns init; the frame must match, so init may neither
		// double the buttons nor lose the OFF label.
		class_310.method_1551().method_1507(class_310.method_1551().field_1755);
		assertEquals(frame, run("screen"));
		assertEquals(List.of("screen: none"), run("click 12"));
	}

	// J5, J6, J7: HUD

	@Test
	void armorTilesShowWhatIsLeftInItsColour() {
		// Each of the four empty armor slots shows a grey dash.
		assertEquals(4, run("hud").stream().filter(line -> line.matches("text \"-\" \\d+ 282 #777777")).count());
		// Each equip gives max damage then damage: helmet 100 49 leaves 51 in green, 100 74 leaves
		// 26 in yellow, 100 75 leaves 25 in red, and the elytra without durability shows -- in
		// green. Tiles step 60 across, from x 195 to 375.
		List<String> hud = run("equip head diamond_helmet 100 49", "equip chest diamond_chestplate 100 74",
			"equip legs diamond_leggings 100 75", "equip feet elytra", "hud");
		assertTrue(hud.containsAll(List.of("item minecraft:diamond_helmet 173 277", "text \"51\" 195 282 #55FF55",
			"text \"26\" 255 282 #FFE066", "text \"25\" 315 282 #FF5555", "text \"--\" 375 282 #55FF55")));
	}

	@Test
	void totemCounterAddsTheOffhandAndColoursTheCount() {
		// No totems anywhere shows 0 in red.
		assertTrue(run("hud").contains("text \"0\" 435 282 #FF5555"));
		// Two in the inventory plus one in the offhand count 3, shown yellow; one more gives 4 in
		// green.
		assertTrue(run("give totem_of_undying 2", "equip offhand totem_of_undying", "hud").contains("text \"3\" 435 282 #FFE066"));
		assertTrue(run("give totem_of_undying 1", "hud").contains("text \"4\" 435 282 #55FF55"));
	}

	@Test
	void offhandWarningSitsOnTheOffhandsSideUntilATotemIsThere() {
		// With the default right arm the warning box spans x 203 to 227; arm left moves it to 410
		// to 434, and a totem in the offhand removes it.
		assertTrue(run("hud").contains("fill 203 334 227 358 #AA090909"));
		assertTrue(run("arm left", "hud").contains("fill 410 334 434 358 #AA090909"));
		assertFalse(run("equip offhand totem_of_undying", "hud").stream().anyMatch(line -> line.endsWith("#AA090909")));
	}

	// J8: low fire

	@Test
	void fireAndSoulFireAreDrawnAt45PercentWhileLowFireIsOn() {
		// Fire and soul fire get 0.45 while stone keeps 1.0; lowFire off restores 1.0.
		assertEquals(List.of("block minecraft:fire top 0.45", "block minecraft:soul_fire top 0.45", "block minecraft:stone top 1.0"),
			run("block fire", "block soul_fire", "block stone"));
		PvpQolClient.config().lowFire = false;
		assertEquals(List.of("block minecraft:fire top 1.0"), run("block fire"));
	}

	// J9: sounds

	@Test
	void explosionAndTotemSoundsAreHalvedEachByItsOwnSwitch() {
		// Explosion 0.8 becomes 0.4 and totem 1 becomes 0.5, while stone break stays 0.8.
		assertEquals(List.of("sound minecraft:entity.generic.explode volume 0.4", "sound minecraft:item.totem.use volume 0.5",
			"sound minecraft:block.stone.break volume 0.8"),
			run("sound entity.generic.explode 0.8", "sound item.totem.use 1", "sound block.stone.break 0.8"));
		PvpQolClient.config().explosionSounds = false;
		assertEquals(List.of("sound minecraft:entity.generic.explode volume 0.8", "sound minecraft:item.totem.use volume 0.5"),
			run("sound entity.generic.explode 0.8", "sound item.totem.use 1"));
	}

	// J10: particles

	private static List<String> particles() {
		// Keeps only each line's last word, hidden or added; flame is never hidden.
		return run("particle totem_of_undying", "particle explosion", "particle explosion_emitter", "particle large_smoke",
			"particle flame").stream().map(line -> line.substring(line.lastIndexOf(' ') + 1)).toList();
	}

	@Test
	void eachParticleSwitchHidesItsOwnTypes() {
		// Turning off one switch at a time shows each releasing only its own types: totem, then
		// both explosion types, then large smoke.
		assertEquals(List.of("hidden", "hidden", "hidden", "hidden", "added"), particles());
		PvpQolClient.config().hideTotemParticles = false;
		assertEquals(List.of("added", "hidden", "hidden", "hidden", "added"), particles());
		PvpQolClient.config().hideExplosionParticles = false;
		assertEquals(List.of("added", "added", "added", "hidden", "added"), particles());
		PvpQolClient.config().hideFireSmoke = false;
		assertEquals(List.of("added", "added", "added", "added", "added"), particles());
	}

	// J11: fire overlay

	@Test
	void fireOverlayIsDrawnOnlyWhileItsSwitchIsOff() {
		// hideFireOverlay is on after setup, so burning draws no overlay.
		assertEquals(List.of(), run("burn"));
		PvpQolClient.config().hideFireOverlay = false;
		assertEquals(List.of("fire overlay"), run("burn"));
	}

	// J12: mod off

	@Test
	void withTheModOffTheGameBehavesAsItsOwn() {
		run(TOGGLE, "tick");
		assertEquals(List.of(), run("hud"));
		// With the mod off, fire, sound, particle and overlay all come out as if every switch were
		// off.
		assertEquals(List.of("block minecraft:fire top 1.0", "sound minecraft:entity.generic.explode volume 0.8",
			"particle minecraft:totem_of_undying added", "fire overlay"),
			run("block fire", "sound entity.generic.explode 0.8", "particle totem_of_undying", "burn"));
	}
}
