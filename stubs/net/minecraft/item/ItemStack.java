// Host stand-in for Minecraft 1.7.10's ItemStack: item, size, damage and tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
   public int field_77994_a;
   private final Item item;
   private int damage;
   private NBTTagCompound tag;

   public ItemStack(Block block) {
      this(block, 1, 0);
   }

   public ItemStack(Block block, int size, int damage) {
      this(Item.func_150898_a(block), size, damage);
   }

   public ItemStack(Item item) {
      this(item, 1, 0);
   }

   public ItemStack(Item item, int size) {
      this(item, size, 0);
   }

   public ItemStack(Item item, int size, int damage) {
      this.item = item;
      this.field_77994_a = size;
      this.damage = damage;
   }

   public Item func_77973_b() {
      return this.item;
   }

   public int func_77960_j() {
      return this.damage;
   }

   public void func_77964_b(int damage) {
      this.damage = damage;
   }

   public int func_77958_k() {
      return this.item.func_77612_l();
   }

   public int func_77976_d() {
      return this.item.func_77639_j();
   }

   public ItemStack func_77946_l() {
      ItemStack copy = new ItemStack(this.item, this.field_77994_a, this.damage);
      copy.tag = this.tag == null ? null : (NBTTagCompound)this.tag.func_74737_b();
      return copy;
   }

   public ItemStack func_77979_a(int count) {
      ItemStack split = this.func_77946_l();
      split.field_77994_a = count;
      this.field_77994_a -= count;
      return split;
   }

   public boolean func_77969_a(ItemStack other) {
      return other != null && this.item == other.item && this.damage == other.damage;
   }

   public static boolean func_77970_a(ItemStack first, ItemStack second) {
      return first == null && second == null
         || first != null && second != null && (first.tag == null ? second.tag == null : first.tag.equals(second.tag));
   }

   public boolean func_77942_o() {
      return this.tag != null;
   }

   public NBTTagCompound func_77978_p() {
      return this.tag;
   }

   public void func_77982_d(NBTTagCompound tag) {
      this.tag = tag;
   }

   public String func_82833_r() {
      // Ignores a custom name under the tag's display compound, which Minecraft shows first.
      return this.item.func_77653_i(this);
   }

   public NBTTagCompound func_77955_b(NBTTagCompound out) {
      // Writes the id as its registry name and Damage as an int; Minecraft 1.7.10 stores a numeric
      // short id and a short Damage.
      out.func_74778_a("id", Item.field_150901_e.func_148750_c(this.item));
      out.func_74774_a("Count", (byte)this.field_77994_a);
      out.func_74768_a("Damage", this.damage);
      if (this.tag != null) {
         out.func_74782_a("tag", this.tag.func_74737_b());
      }
      return out;
   }

   public static ItemStack func_77949_a(NBTTagCompound in) {
      Item item = (Item)Item.field_150901_e.func_82594_a(in.func_74779_i("id"));
      if (item == null) {
         return null;
      }
      // Damage is not clamped at 0 as Minecraft's reader does.
      ItemStack stack = new ItemStack(item, in.func_74771_c("Count"), in.func_74762_e("Damage"));
      if (in.func_150297_b("tag", 10)) {
         stack.tag = in.func_74775_l("tag");
      }
      return stack;
   }

   public String toString() {
      return this.field_77994_a + "x" + this.item.func_77658_a() + "@" + this.damage;
   }
}
