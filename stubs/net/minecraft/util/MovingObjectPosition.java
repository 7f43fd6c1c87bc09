// Host stand-in for Minecraft 1.7.10's ray-trace hit; nothing traces rays here.
package net.minecraft.util;

public class MovingObjectPosition {
}
