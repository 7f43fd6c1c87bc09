// Stand-in for the hbm mod's container registry: every fluid container registered.
package com.hbm.inventory;

import java.util.ArrayList;
import java.util.List;

public class FluidContainerRegistry {
   public static final List<FluidContainer> allContainers = new ArrayList<FluidContainer>();
}
