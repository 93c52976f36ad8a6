/*
 * A two-column status screen that shows data from an NBT compound in three tabs: an encounter list
 * with the selected entry's details, victory totals with pending coins, and a nearby-entity
 * summary. func_73866_w_ lays out the panel and rebuilds every button from the current data, tab,
 * selection and page, and receive swaps in new data and runs it again. Clicks on buttons 20 and 21
 * send a Network.Request to the server. Every other click changes the tab, selection or page and
 * then rebuilds. Drawing turns the current tab into text lines, wraps them to the panel width and
 * shows the slice chosen by scroll.
 */
package br.dorvovel.client;

import br.dorvovel.Network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import org.lwjgl.input.Mouse;

public final class GuiAscendents extends GuiScreen {
    /**
     * selected is an absolute index into "encounters", offset is the first list row shown, visible
     * is how many rows fit, scroll is the first wrapped detail line drawn, and tab is 0 to 2.
     */
    private NBTTagCompound data; private final GuiScreen parent; private int x,y,w,h,left,selected,offset,scroll,visible,tab;
    public GuiAscendents(NBTTagCompound d, GuiScreen parent) { data=d.func_74737_b(); this.parent=parent; }
    public void receive(NBTTagCompound d) { data=d.func_74737_b(); func_73866_w_(); }
    public void func_73866_w_() {
        // The panel is capped at 580x380, keeps an 8 px margin on each side and is centred, and
        // the list column takes 40% of its width; on a 400 px wide screen w=384, x=8 and left=153.
        w=Math.min(580,field_146294_l-16); h=Math.min(380,field_146295_m-16); x=(field_146294_l-w)/2; y=(field_146295_m-h)/2; left=w*40/100;
        // Rows are 27 px tall below 116 px of header and footer, with at least one; h=380 gives
        // (380-116)/27 = 9 rows.
        visible=Math.max(1,(h-116)/27); NBTTagList list=data.func_150295_c("encounters",Constants.NBT.TAG_COMPOUND);
        // Both clamps handle a list that shrank after receive; on an empty list selected becomes 0
        // and offset 0, and lines() checks the count before reading index 0.
        selected=Math.max(0,Math.min(selected,list.func_74745_c()-1)); offset=Math.min(offset,Math.max(0,list.func_74745_c()-visible));
        // Every rebuild clears the buttons, and their ids drive func_146284_a: 9 back, 10-12 tabs,
        // 100+n list rows, 40/41 paging, 20 refresh, 21 claim.
        field_146292_n.clear(); field_146292_n.add(new JourneyUi.Button(9,x+w-75,y+6,65,20,"VOLTAR",false));
        String[] names={"ENCONTROS","ESPÓLIOS","PRÓXIMO"}; for(int i=0;i<3;i++) field_146292_n.add(new JourneyUi.Button(10+i,x+10+i*(w-20)/3,y+35,(w-20)/3-4,21,names[i],tab==i));
        // A row's id carries its absolute list index, so the click handler gets the selection back
        // by subtracting 100.
        if(tab==0) { for(int i=0;i<visible&&offset+i<list.func_74745_c();i++) { int n=offset+i; field_146292_n.add(new JourneyUi.Button(100+n,x+12,y+72+i*27,left-20,24,list.func_150305_b(n).func_74779_i("name"),selected==n)); } field_146292_n.add(new JourneyUi.Button(40,x+12,y+h-33,36,20,"<",false)); field_146292_n.add(new JourneyUi.Button(41,x+53,y+h-33,36,20,">",false)); }
        field_146292_n.add(new JourneyUi.Button(20,x+w-110,y+h-33,98,20,"ATUALIZAR",false));
        // The claim button is enabled only while pendingCoins is above zero.
        if(tab==1) { JourneyUi.Button b=new JourneyUi.Button(21,x+12,y+h-33,160,20,"RESGATAR ESPÓLIOS",false); b.field_146124_l=data.func_74763_f("pendingCoins")>0; field_146292_n.add(b); }
    }
    protected void func_146284_a(GuiButton b) throws IOException { if(b.field_146127_k==9) field_146297_k.func_147108_a(parent); else { if(b.field_146127_k>=10&&b.field_146127_k<13){tab=b.field_146127_k-10;scroll=0;}
        // ">" adds visible with no upper bound, and the rebuild's clamp pulls it back; with 12
        // entries and 9 rows, offset 0 becomes 9 and is then clamped to 3.
        if(b.field_146127_k>=100){selected=b.field_146127_k-100;scroll=0;}if(b.field_146127_k==40)offset=Math.max(0,offset-visible);if(b.field_146127_k==41)offset+=visible;
        // Refresh sends Request(0) and claim sends Request(1) without a local rebuild, so the
        // screen keeps its data until receive is called.
        if(b.field_146127_k==20||b.field_146127_k==21) Network.CHANNEL.sendToServer(new Network.Request(b.field_146127_k==21?1:0)); else func_73866_w_(); } }
    /**
     * The detail text for tab 0 reads the entry at selected, which the layout clamp keeps inside
     * the list whenever it is non-empty.
     */
    private List<String> lines() { List<String> out=new ArrayList<String>(); if(tab==0) { NBTTagList list=data.func_150295_c("encounters",Constants.NBT.TAG_COMPOUND); if(list.func_74745_c()==0) { out.add("Nenhum encontro natural registrado nesta dimensão."); out.add("Os encontros surgem conforme as regras do mundo. Esta tela não cria chefes."); } else { NBTTagCompound c=list.func_150305_b(selected); out.add("\u00a7b"+c.func_74779_i("name")); out.add(c.func_74779_i("authority")+" • "+c.func_74779_i("elementId")); out.add("Direção: "+c.func_74779_i("direction")+" • "+c.func_74762_e("distance")+" blocos"); out.add("Local: "+c.func_74762_e("anchorX")+", "+c.func_74762_e("anchorY")+", "+c.func_74762_e("anchorZ")); out.add("Nível: "+c.func_74762_e("level")); out.add("Poderes registrados: "+c.func_74759_k("abilities").length); out.add("A distância é atualizada ao consultar o servidor."); } }
    else if(tab==1) { out.add("\u00a7bSUAS VITÓRIAS"); out.add("Total: "+data.func_74762_e("defeated")); out.add("Espólios reservados: "+data.func_74763_f("pendingCoins")+" Moeda"); out.add("Última vitória: "+data.func_74779_i("lastName")); out.add(""); out.add("O resgate transfere apenas seu saldo para a carteira. Requer o mod de NPCs e espaço na carteira."); }
    else { NBTTagCompound c=data.func_74775_l("nearby"); if(c.func_186856_d()==0) out.add("Aproxime-se de um ascendente visível a até 16 blocos e atualize para consultar seus poderes."); else { out.add("\u00a7b"+c.func_74779_i("name")); out.add("Vida: "+(int)c.func_74760_g("currentHealth")+" / "+(int)c.func_74769_h("health")); out.add("Poderes: "+c.func_74779_i("powers")); out.add("Espólios totais: "+c.func_74762_e("coins")+" Moeda"); out.add("EXP vanilla: "+c.func_74762_e("xp")); out.add("Em grupo, a participação define sua parcela das recompensas."); } } return out; }
    /**
     * In tab 0 the text sits right of the list, otherwise it spans the panel. Rows are 12 px, so
     * h=380 fits 21 lines, and scroll is clamped so the last page stays full. Buttons draw after
     * the text.
     */
    @Override public void func_73863_a(int mx,int my,float pt) { func_146276_q_(); JourneyUi.frame(field_146289_q,x,y,w,h,"EXO // ASCENDENTES"); int tx=tab==0?x+left+8:x+12,tw=tab==0?w-left-20:w-24; func_73734_a(tx,y+68,tx+tw,y+h-42,0xff121d30); List<String> visual=new ArrayList<String>(); for(String l:lines()) visual.addAll(field_146289_q.func_78271_c(l,tw-18)); int rows=Math.max(1,(h-125)/12); scroll=Math.min(scroll,Math.max(0,visual.size()-rows)); for(int i=0;i<rows&&scroll+i<visual.size();i++) func_73731_b(field_146289_q,visual.get(scroll+i),tx+9,y+78+i*12,0xffe7ecf2); func_73731_b(field_146289_q,field_146289_q.func_78269_a(data.func_74779_i("notice"),w-24),x+12,y+h-11,0xff82d8ac); super.func_73863_a(mx,my,pt); }
    // Wheel over the encounter list scrolls the list; elsewhere it scrolls the detail text.
    @Override public void func_146274_d() throws IOException { super.func_146274_d(); int d=Mouse.getEventDWheel(); if(d==0)return; int mx=Mouse.getEventX()*field_146294_l/field_146297_k.field_71443_c; if(tab==0&&mx<x+left){offset=Math.max(0,offset+(d<0?1:-1));func_73866_w_();}else scroll=Math.max(0,scroll+(d<0?2:-2)); }
    /**
     * Returning false keeps the game running while this screen is open.
     */
    @Override public boolean func_73868_f() { return false; }
}
