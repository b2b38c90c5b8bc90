/*
 * Squashes the two block types tested in shouldLower to 45 percent height while the mod is active
 * and lowFire is set. The HEAD injection pushes and scales the matrix stack before method_3355
 * draws. The RETURN injection pops it, so the scale does not carry over to later blocks. LOWERED
 * passes the HEAD decision to RETURN on the same thread.
 */
package de.dalravex.pvpqol.client.mixin;

import de.dalravex.pvpqol.client.PvpQolClient;

import java.util.List;

import net.minecraft.class_1920;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_776;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_776.class)
public abstract class BlockRenderManagerMixin {

	/**
	 * shouldLower's answer at HEAD, so RETURN pops only what HEAD pushed if the config changes.
	 */
	private static final ThreadLocal<Boolean> LOWERED = new ThreadLocal<>();

	@Inject(method = "method_3355", at = @At("HEAD"))
	private void pvpqol$lowerFireStart(
			class_2680 state,
			class_2338 pos,
			class_1920 world,
			class_4587 matrices,
			class_4588 vertexConsumer,
			boolean cull,
			@Coerce List<?> parts,
			CallbackInfo ci) {
		boolean lowered = shouldLower(state);
		LOWERED.set(lowered);
		if (lowered) {
			// Pushing before scaling lets the matching pop restore the prior transform exactly; a
			// Y scale of 0.45 makes a 1-unit-tall block 0.45 units tall.
			matrices.method_22903();
			matrices.method_22905(1.0F, 0.45F, 1.0F);
		}
	}

	@Inject(method = "method_3355", at = @At("RETURN"))
	private void pvpqol$lowerFireEnd(
			class_2680 state,
			class_2338 pos,
			class_1920 world,
			class_4587 matrices,
			class_4588 vertexConsumer,
			boolean cull,
			@Coerce List<?> parts,
			CallbackInfo ci) {
		// Pops only when HEAD pushed, so the caller's stack depth ends where it began.
		if (LOWERED.get()) {
			matrices.method_22909();
		}
	}

	private static boolean shouldLower(class_2680 state) {
		return PvpQolClient.isActive()
				&& PvpQolClient.config().lowFire
				&& (state.method_27852(class_2246.field_10036) || state.method_27852(class_2246.field_22089));
	}
}
