package net.minecraft;

import net.minecraft.client.main.Main;

// Stand-in for Minecraft's SoundSystem: plays a sound at the volume method_4853 gives it.
public class class_1140 {
	public void play(class_1113 sound) {
		Main.show("sound " + sound.method_4775() + " volume " + method_4853(sound));
	}

	private float method_4853(class_1113 sound) {
		return Math.max(0.0F, Math.min(1.0F, sound.volume()));
	}
}
