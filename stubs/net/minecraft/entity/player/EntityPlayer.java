// Host stand-in for Minecraft 1.7.10's player, one object for both sides. It listens to its open container as the
// server's player does and hands progress bars to the client's open screen. useItem, activate and breakBlock are the
// host's part of a player's clicks.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends Entity implements ICrafting {
   public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
   public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
   public Container field_71070_bA;

   public EntityPlayer(World world) {
      super(world);
   }

   public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack) {
      return true;
   }

   public void openGui(Object mod, int id, World world, int x, int y, int z) {
      NetworkRegistry.INSTANCE.openGui(this, mod, id, world, x, y, z);
   }

   public void func_71112_a(Container container, int id, int value) {
      Object screen = Minecraft.func_71410_x().field_71462_r;
      if (screen instanceof GuiContainer && ((GuiContainer)screen).field_147002_h.field_75152_c == container.field_75152_c) {
         ((GuiContainer)screen).field_147002_h.func_75137_b(id, value);
      }
   }

   /** Uses the held item on a face of the block at x, y, z; an emptied stack leaves the hand. */
   public boolean useItem(World world, int x, int y, int z, int side) {
      ItemStack held = this.field_71071_by.func_70448_g();
      boolean used = held != null && held.func_77973_b().func_77648_a(held, this, world, x, y, z, side, 0.5F, 0.5F, 0.5F);
      if (held != null && held.field_77994_a <= 0) {
         this.field_71071_by.func_70299_a(this.field_71071_by.field_70461_c, null);
      }
      return used;
   }

   public boolean activate(World world, int x, int y, int z, int side) {
      return world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, this, side, 0.5F, 0.5F, 0.5F);
   }

   /** The player's break: removedByPlayer, then, unless in creative mode, the block's drops. */
   public boolean breakBlock(World world, int x, int y, int z) {
      Block block = world.func_147439_a(x, y, z);
      int meta = world.func_72805_g(x, y, z);
      boolean creative = this.field_71075_bZ.field_75098_d;
      boolean removed = block.removedByPlayer(world, this, x, y, z, !creative);
      if (removed && !creative) {
         block.func_149636_a(world, this, x, y, z, meta);
      }
      return removed;
   }
}
