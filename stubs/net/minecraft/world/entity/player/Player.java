// Stand-in for Minecraft's Player: inventory, abilities, menus, messages, and the host's player tick.
package net.minecraft.world.entity.player;
import com.gregtechceu.gtceu.core.IFireImmuneEntity;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
public class Player extends LivingEntity implements IFireImmuneEntity {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public final InventoryMenu inventoryMenu = new InventoryMenu();
    public AbstractContainerMenu containerMenu = inventoryMenu;
    public final List<Component> clientMessages = new ArrayList<>();
    private boolean fireImmune;
    public Player(Level level, UUID uuid, String name) { super(level); this.uuid = uuid; this.name = name; }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public void onUpdateAbilities() {}
    public boolean isCreative() { return abilities.instabuild; }
    public void displayClientMessage(Component c, boolean actionBar) { clientMessages.add(c); }
    @Override public Component getName() { return Component.literal(name); }
    @Override public String getScoreboardName() { return name; }
    @Override public boolean fireImmune() { return fireImmune; }
    public void gtceu$setFireImmune(boolean b) { fireImmune = b; }
    public boolean gtceu$isFireImmune() { return fireImmune; }
    @Override public void tick() {
        baseTick();
        // Only worn armour gets inventoryTick, whereas Minecraft ticks every item the player
        // carries.
        for (EquipmentSlot s : ARMOR) { ItemStack st = getItemBySlot(s); if (!st.isEmpty()) st.getItem().inventoryTick(st, level(), this, s.getIndex(), false); }
        physics(abilities.flying);
        tickLiving();
        tickCount++;
        // Only the Post event is posted; NeoForge also posts PlayerTickEvent.Pre before the tick.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
