package norsabex.nei;

import codechicken.nei.recipe.TemplateRecipeHandler;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * This project holds no vehicle ammunition, so the handler lists no recipes.
 */
@SideOnly(Side.CLIENT)
public class MCH_VehicleAmmoRecipeHandler extends TemplateRecipeHandler {
	@Override
	public String getRecipeName() {
		return "Vehicle Ammunition";
	}

	@Override
	public String getGuiTexture() {
		return "textures/gui/container/inventory.png";
	}
}
