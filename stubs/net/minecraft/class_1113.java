package net.minecraft;

// Stand-in for Minecraft's SoundInstance: a sound's id and volume.
public record class_1113(class_2960 id, float volume) {
	public class_2960 method_4775() {
		return id;
	}
}
