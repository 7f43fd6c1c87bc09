// Host stand-in for Minecraft 1.7.10's light types.
package net.minecraft.world;

public enum EnumSkyBlock {
   Sky,
   Block
}
