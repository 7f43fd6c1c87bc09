// Stand-in for the hbm mod, which cannot be had here: only what the compat classes read from it. It registers the
// items that MCH_MaterialCompat looks up, two canister items and a canister for each of its fluids.
package com.hbm.main;

import com.hbm.inventory.FluidContainer;
import com.hbm.inventory.FluidContainerRegistry;
import com.hbm.inventory.fluid.FluidType;
import com.hbm.inventory.fluid.Fluids;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

@Mod(modid = "hbm")
public class MainRegistry {
   private static final String[] ITEMS = {
      "ingot_aluminium", "ingot_steel", "ingot_polymer", "ingot_bakelite", "ingot_pc", "ingot_rubber", "plate_steel",
      "plate_stainless", "plate_weaponsteel", "plate_saturnite", "plate_dura_steel", "ingot_u238", "canister_full",
      "canister_empty"
   };

   @Mod.EventHandler
   public void preInit(FMLPreInitializationEvent event) {
      for (String name : ITEMS) {
         GameRegistry.registerItem(new Item().func_77655_b(name), "item." + name);
      }
      Item full = GameRegistry.findItem("hbm", "item.canister_full");
      ItemStack empty = new ItemStack(GameRegistry.findItem("hbm", "item.canister_empty"));
      FluidType[] fluids = {Fluids.DIESEL, Fluids.KEROSENE, Fluids.GASOLINE, Fluids.HEAVYOIL, Fluids.PETROIL, Fluids.WATER};
      for (int i = 0; i < fluids.length; ++i) {
         FluidContainerRegistry.allContainers.add(new FluidContainer(new ItemStack(full, 1, i), empty, fluids[i], 1000));
      }
   }
}
