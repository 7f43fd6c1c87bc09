// Host stand-in for Minecraft 1.7.10's Item: not the game's code.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

public class Item {
   public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
   static final Map<Block, Item> BLOCK_ITEMS = new HashMap<Block, Item>();
   private int maxStackSize = 64;
   private int maxDamage;
   private String unlocalizedName;

   public static Item func_150898_a(Block block) {
      return BLOCK_ITEMS.get(block);
   }

   public Item func_77655_b(String name) {
      this.unlocalizedName = name;
      return this;
   }

   public Item func_77656_e(int damage) {
      this.maxDamage = damage;
      return this;
   }

   public Item func_77625_d(int size) {
      this.maxStackSize = size;
      return this;
   }

   public int func_77612_l() {
      return this.maxDamage;
   }

   public int func_77639_j() {
      return this.maxStackSize;
   }

   public String func_77658_a() {
      return "item." + this.unlocalizedName;
   }

   /**
    * The stack is ignored: the name comes from the item alone, while Minecraft's goes through a
    * per-stack unlocalized name.
    */
   public String func_77653_i(ItemStack stack) {
      return I18n.func_135052_a(this.func_77658_a() + ".name");
   }

   /** Use on a block face; true when something was done. */
   public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
      return false;
   }
}
