// Host stand-in for Minecraft 1.7.10's NBT tag base: not the game's code.
package net.minecraft.nbt;

public abstract class NBTBase {
   /** The tag's type id: 1 byte, 3 int, 4 long, 5 float, 8 string, 9 list, 10 compound. */
   public abstract byte func_74732_a();

   public abstract NBTBase func_74737_b();

   static byte typeOf(Object value) {
      return (byte)(value instanceof NBTBase ? ((NBTBase)value).func_74732_a() : value instanceof Byte ? 1 : value instanceof Integer ? 3
         : value instanceof Long ? 4 : value instanceof Float ? 5 : value instanceof String ? 8 : 0);
   }

   static Object copyOf(Object value) {
      return value instanceof NBTBase ? ((NBTBase)value).func_74737_b() : value;
   }
}
