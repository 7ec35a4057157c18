/*
 * Supplies the client-only renderer for SuperSonicSpiralHunterEntity. It builds a class_591 model
 * from the context, draws it with one fixed texture under the mod's namespace, and scales it up
 * after the parent's scaling step. It reports true from the frustum-and-position check.
 */
package cydenix.entity.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4604;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_927;

import cydenix.SuperSonicSpiralHunter;
import cydenix.entity.SuperSonicSpiralHunterEntity;

@Environment(EnvType.CLIENT)
public class SuperSonicSpiralHunterEntityRenderer extends class_927<SuperSonicSpiralHunterEntity, class_591<SuperSonicSpiralHunterEntity>> {
	private static final class_2960 TEXTURE = new class_2960(SuperSonicSpiralHunter.MOD_ID, "textures/entity/cydenix.png");
	public SuperSonicSpiralHunterEntityRenderer(class_5617.class_5618 ctx) {
		super(ctx, new class_591(ctx.method_32167(class_5602.field_27577), false), 0.6f);
		this.field_4673 = 0.6f;
	}
	@Override
	public class_2960 method_3931(SuperSonicSpiralHunterEntity entity) {
		return TEXTURE;
	}
	@Override
	protected void method_4042(SuperSonicSpiralHunterEntity entity, class_4587 matrices, float amount) {
		super.method_4042(entity, matrices, amount);
		// This runs after super, so it multiplies the transform the parent already pushed: a
		// uniform 1.1 makes the model 10% larger on each axis.
		matrices.method_22905(1.1f, 1.1f, 1.1f);
	}
	@Override
	public boolean method_4068(SuperSonicSpiralHunterEntity entity, class_4604 frustum, double x, double y, double z) {
		// This returns true for every frustum and position, so this check never rejects the
		// entity.
		return true;
	}
}
