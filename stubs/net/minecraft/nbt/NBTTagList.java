// Host stand-in for Minecraft 1.7.10's NBTTagList: an ordered list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
   private final List<NBTBase> list = new ArrayList<NBTBase>();

   public byte func_74732_a() {
      return 9;
   }

   public NBTBase func_74737_b() {
      NBTTagList copy = new NBTTagList();
      for (NBTBase tag : this.list) {
         copy.list.add(tag.func_74737_b());
      }
      return copy;
   }

   byte elementType() {
      return this.list.isEmpty() ? 0 : this.list.get(0).func_74732_a();
   }

   /**
    * Accepts any tag type; Minecraft refuses one unlike the list's first tag.
    */
   public void func_74742_a(NBTBase tag) {
      this.list.add(tag);
   }

   public int func_74745_c() {
      return this.list.size();
   }

   public NBTTagCompound func_150305_b(int index) {
      NBTBase tag = index >= 0 && index < this.list.size() ? this.list.get(index) : null;
      return tag instanceof NBTTagCompound ? (NBTTagCompound)tag : new NBTTagCompound();
   }

   public boolean equals(Object other) {
      return other instanceof NBTTagList && ((NBTTagList)other).list.equals(this.list);
   }

   public int hashCode() {
      return this.list.hashCode();
   }
}
