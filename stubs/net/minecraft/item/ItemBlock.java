// Host stand-in for Minecraft 1.7.10's ItemBlock: places its block beside the used face.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ItemBlock extends Item {
   public final Block field_150939_a;

   public ItemBlock(Block block) {
      this.field_150939_a = block;
      BLOCK_ITEMS.put(block, this);
   }

   public String func_77658_a() {
      return this.field_150939_a.func_149739_a();
   }

   public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
      ForgeDirection face = ForgeDirection.getOrientation(side);
      x += face.offsetX;
      y += face.offsetY;
      z += face.offsetZ;
      if (stack.field_77994_a <= 0 || !player.func_82247_a(x, y, z, side, stack)) {
         return false;
      }
      // Damage is used as metadata; Minecraft passes getMetadata's result, 0 by default.
      if (!this.placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, stack.func_77960_j())) {
         return false;
      }
      --stack.field_77994_a;
      return true;
   }

   public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
      // Sets the block only, without Forge's onBlockPlacedBy call.
      return world.func_147465_d(x, y, z, this.field_150939_a, metadata, 3);
   }
}
