// Host stand-in for Minecraft 1.7.10's Explosion; nothing explodes here.
package net.minecraft.world;

public class Explosion {
}
