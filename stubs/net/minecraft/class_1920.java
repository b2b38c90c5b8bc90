package net.minecraft;

// Stand-in for Minecraft's BlockRenderView.
public interface class_1920 {
}
