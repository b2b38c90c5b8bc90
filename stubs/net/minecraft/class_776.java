package net.minecraft;

import java.util.List;

import net.minecraft.client.main.Main;

// Stand-in for Minecraft's BlockRenderManager: prints the top of the block's one-high model after the matrix.
public class class_776 {
	public void method_3355(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices,
			class_4588 vertexConsumer, boolean cull, List<?> parts) {
		Main.show("block " + state.block() + " top " + matrices.transformY(1.0F));
	}
}
