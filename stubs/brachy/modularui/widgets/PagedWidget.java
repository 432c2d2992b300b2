// Stand-in for ModularUI's PagedWidget: pages and the current page.
package brachy.modularui.widgets;
import brachy.modularui.api.widget.*;
import java.util.*;
public class PagedWidget<W extends PagedWidget<W>> extends Widget<W> {
    private final List<IWidget> pages = new ArrayList<>();
    private int current;
    public W addPage(IWidget page) { pages.add(page); return self(); }
    public int getCurrentPageIndex() { return current; }
    public void setPage(int page) { if (page >= 0 && page < pages.size()) current = page; }
    public IWidget getCurrentPage() { return pages.get(current); }
    @Override public List<IWidget> getChildren() { return pages; }
}
