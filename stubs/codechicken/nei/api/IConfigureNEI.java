// Host stand-in for NEI's IConfigureNEI: NEI calls loadConfig of each NEI...Config class once the mods have loaded.
package codechicken.nei.api;

public interface IConfigureNEI {
   void loadConfig();

   String getName();

   String getVersion();
}
