// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {}
