/*
 * Registers this mod's NEI pages when the config allows it: the vehicle ammo handler, then a blast
 * furnace and a steel casting handler. Each handler is registered for both recipe and usage
 * lookups, and each metallurgy handler gets its furnace block as catalyst.
 */
package norsabex.nei;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import norsabex.MCH_Config;
import norsabex.MCH_MOD;
import norsabex.metallurgy.MCH_Metallurgy;

import net.minecraft.item.ItemStack;

@SideOnly(Side.CLIENT)
public class NEIMCHeliConfig implements IConfigureNEI {
	@Override
	public void loadConfig() {
		// With EnableNEIHandler off nothing is registered, the metallurgy pages included.
		if (!MCH_Config.EnableNEIHandler.prmBool) {
			return;
		}

		MCH_VehicleAmmoRecipeHandler handler = new MCH_VehicleAmmoRecipeHandler();
		API.registerRecipeHandler(handler);
		API.registerUsageHandler(handler);
		registerMetallurgy(false);
		registerMetallurgy(true);
	}

	/**
	 * Registers one metallurgy recipe handler together with its furnace block
	 * as the recipe catalyst.
	 */
	private void registerMetallurgy(boolean casting) {
		MCH_MetallurgyRecipeHandler handler = new MCH_MetallurgyRecipeHandler(casting);
		API.registerRecipeHandler(handler);
		API.registerUsageHandler(handler);
		// The catalyst is linked through the handler's overlay id, so the block shows on the page
		// whose id matches that casting flag.
		API.addRecipeCatalyst(new ItemStack(casting ? MCH_Metallurgy.foundry : MCH_Metallurgy.blastFurnace),
				handler.getOverlayIdentifier());
	}

	@Override
	public String getName() {
		return "NorsaBex Vehicle Ammunition";
	}

	@Override
	public String getVersion() {
		return MCH_MOD.VER;
	}
}
