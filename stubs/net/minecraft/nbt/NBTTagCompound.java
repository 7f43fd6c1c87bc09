// Host stand-in for Minecraft 1.7.10's NBTTagCompound: typed values by key; an absent key reads as 0, false or "".
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
   /**
    * Keeps insertion order, where Minecraft's HashMap does not, and holds plain Java values
    * instead of tag objects.
    */
   private final Map<String, Object> map = new LinkedHashMap<String, Object>();

   public byte func_74732_a() {
      return 10;
   }

   public NBTBase func_74737_b() {
      NBTTagCompound copy = new NBTTagCompound();
      for (Map.Entry<String, Object> entry : this.map.entrySet()) {
         copy.map.put(entry.getKey(), copyOf(entry.getValue()));
      }
      return copy;
   }

   public void func_74757_a(String key, boolean value) {
      this.map.put(key, (byte)(value ? 1 : 0));
   }

   public boolean func_74767_n(String key) {
      return this.func_74771_c(key) != 0;
   }

   public void func_74774_a(String key, byte value) {
      this.map.put(key, value);
   }

   public byte func_74771_c(String key) {
      return (byte)this.number(key).intValue();
   }

   public void func_74768_a(String key, int value) {
      this.map.put(key, value);
   }

   public int func_74762_e(String key) {
      return this.number(key).intValue();
   }

   public void func_74772_a(String key, long value) {
      this.map.put(key, value);
   }

   public long func_74763_f(String key) {
      return this.number(key).longValue();
   }

   public void func_74776_a(String key, float value) {
      this.map.put(key, value);
   }

   public float func_74760_g(String key) {
      return this.number(key).floatValue();
   }

   public void func_74778_a(String key, String value) {
      this.map.put(key, value);
   }

   public String func_74779_i(String key) {
      Object value = this.map.get(key);
      return value instanceof String ? (String)value : "";
   }

   public void func_74782_a(String key, NBTBase tag) {
      this.map.put(key, tag);
   }

   public NBTTagCompound func_74775_l(String key) {
      Object value = this.map.get(key);
      return value instanceof NBTTagCompound ? (NBTTagCompound)value : new NBTTagCompound();
   }

   public NBTTagList func_150295_c(String key, int type) {
      Object value = this.map.get(key);
      if (value instanceof NBTTagList) {
         NBTTagList list = (NBTTagList)value;
         if (list.func_74745_c() == 0 || list.elementType() == type) {
            return list;
         }
      }
      return new NBTTagList();
   }

   /** Type 99 accepts any number. */
   public boolean func_150297_b(String key, int type) {
      byte id = typeOf(this.map.get(key));
      return id == type || type == 99 && id >= 1 && id <= 6;
   }

   public void func_82580_o(String key) {
      this.map.remove(key);
   }

   public boolean func_82582_d() {
      return this.map.isEmpty();
   }

   private Number number(String key) {
      Object value = this.map.get(key);
      return value instanceof Number ? (Number)value : 0;
   }

   public boolean equals(Object other) {
      return other instanceof NBTTagCompound && ((NBTTagCompound)other).map.equals(this.map);
   }

   public int hashCode() {
      return this.map.hashCode();
   }

   /**
    * Prints Java's map form, not Minecraft's key:value text.
    */
   public String toString() {
      return this.map.toString();
   }
}
