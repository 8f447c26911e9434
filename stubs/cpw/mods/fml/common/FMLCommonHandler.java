// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();
    private Side side = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /** The host sets the side it runs on. */
    public void setSide(Side side) {
        this.side = side;
    }

    /**
     * Forge picks the side by the calling thread; this stub returns whatever setSide last set,
     * server by default.
     */
    public Side getEffectiveSide() {
        return side;
    }

    public EventBus bus() {
        return bus;
    }
}
