// Host stand-in for Minecraft 1.7.10's NetworkManager; no connection is made here.
package net.minecraft.network;

public class NetworkManager {
}
