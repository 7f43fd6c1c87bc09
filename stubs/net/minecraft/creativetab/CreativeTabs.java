// Host stand-in for Minecraft 1.7.10's creative tab type; tabs are not shown here.
package net.minecraft.creativetab;

public class CreativeTabs {
}
