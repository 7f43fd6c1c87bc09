/*
 * Replaces single-block placement with the whole structure. The player's facing picks the
 * rotation, controller() moves the clicked spot to where the controller belongs, and place()
 * builds everything. Its boolean becomes the placement result, so a failed place keeps the item.
 */
package norsabex.metallurgy;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Places the whole structure, turned by the player's facing, around the controller.
 */
public class MCH_MetallurgyItemBlock extends ItemBlock {
   public MCH_MetallurgyItemBlock(Block block) {
      super(block);
   }

   public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
      int facing = MCH_MetallurgyStructure.facing(player);
      // In the tests, clicking the top of 0,63,0 at yaw 0 puts the controller at 0,64,1; at yaw 90
      // it goes to -1,64,0 with metadata 5.
      int[] controller = MCH_MetallurgyStructure.controller(x, y, z, facing);
      // The block is cast to MCH_MetallurgyBlock, so this item must only be built around one.
      return MCH_MetallurgyStructure.place((MCH_MetallurgyBlock)this.field_150939_a, world, controller[0], controller[1], controller[2], facing, player, stack, side);
   }
}
