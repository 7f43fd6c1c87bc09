/*
 * One block class serves both machines; the foundry flag picks the name, the texture and which
 * tile entity it creates. Using the block opens GUI 0, but only on the server and only once its
 * tile reports itself formed. Breaking the block drops every slot and calls
 * MCH_MetallurgyStructure.removeParts with the facing metadata, then runs the normal break.
 */
package norsabex.metallurgy;

import norsabex.MCH_MOD;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The controller of a multiblock, drawn by its tile renderer only. Its metadata is the facing that
 * MCH_MetallurgyStructure.place gave it.
 */
public class MCH_MetallurgyBlock extends BlockContainer {
   private final boolean foundry;

   public MCH_MetallurgyBlock(boolean foundry) {
      super(Material.field_151573_f);
      this.foundry = foundry;
      // The same name feeds the unlocalized name ("norsabex.") and the texture ("norsabex:").
      String name = foundry ? "steel_foundry" : "blast_furnace";
      this.func_149663_c("norsabex." + name);
      this.func_149658_d("norsabex:" + name);
      this.func_149711_c(5.0F);
      this.func_149752_b(10.0F);
      this.func_149672_a(field_149777_j);
   }

   public boolean isFoundry() {
      return this.foundry;
   }

   /**
    * The tile class follows the flag, not the metadata, which holds the facing.
    */
   public TileEntity func_149915_a(World world, int meta) {
      return this.foundry ? new MCH_FoundryTile() : new MCH_BlastFurnaceTile();
   }

   public int func_149645_b() {
      return -1;
   }

   public boolean func_149662_c() {
      return false;
   }

   public boolean func_149686_d() {
      return false;
   }

   public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
      // A sneaking player gets false and no screen; the tests check this for both controller and
      // part.
      if (player.func_70093_af()) {
         return false;
      }

      TileEntity tile = world.func_147438_o(x, y, z);
      // Only the server side opens the GUI, and FML carries it to the client. An unformed machine
      // still returns true, so the use is consumed without a screen.
      if (!world.field_72995_K && tile instanceof MCH_MetallurgyTile && ((MCH_MetallurgyTile)tile).formed) {
         player.openGui(MCH_MOD.instance, 0, world, x, y, z);
      }

      return true;
   }

   /**
    * Drops the slots and removes the parts; the block's own item drops as any block's does.
    */
   public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
      // The tile is read before super runs, because the normal break of a container block removes
      // its tile entity.
      TileEntity tile = world.func_147438_o(x, y, z);
      if (tile instanceof MCH_MetallurgyTile) {
         MCH_MetallurgyTile machine = (MCH_MetallurgyTile)tile;
         // Each slot is emptied in turn, and each non-null stack is spawned at the controller's
         // position.
         for (int i = 0; i < machine.func_70302_i_(); ++i) {
            ItemStack stack = machine.func_70304_b(i);
            if (stack != null) {
               this.func_149642_a(world, x, y, z, stack);
            }
         }

         // The metadata passed in is the facing the controller was placed with, which tells
         // removeParts where the parts stand.
         MCH_MetallurgyStructure.removeParts(machine, meta);
      }

      super.func_149749_a(world, x, y, z, block, meta);
   }
}
