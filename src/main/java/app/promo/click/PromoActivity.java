package app.promo.click;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.promo.DeepLinkHandler;
import app.promo.PromoManager;
import app.promo.model.PageConfig;
import app.promo.model.PromoItem;

import com.drasator.shareall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A promo page opened by a deep link: the promo items the server gave this page id.
 */
public class PromoActivity extends Activity {
    public static final String EXTRA_PAGE_ID = "page_id";
    public final List<PromoItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promo_activity);
        String pageId = getIntent().getStringExtra(EXTRA_PAGE_ID);
        PromoManager manager = PromoManager.getInstance();
        if (manager.getPageConfigs() != null) {
            for (PageConfig page : manager.getPageConfigs()) {
                if (page.pageId != null && page.pageId.equals(pageId)) {
                    ((TextView) findViewById(R.id.promo_title)).setText(page.pageName);
                }
            }
        }
        if (manager.config != null) {
            for (PromoItem item : manager.config.responses) {
                if (pageId == null || pageId.equals(item.pageId)) {
                    items.add(item);
                }
            }
        }
        findViewById(R.id.promo_close).setOnClickListener(new FinishClickListener(this));
        RecyclerView list = findViewById(R.id.promo_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ItemAdapter(new DeepLinkHandler(this)));
    }

    public class ItemAdapter extends RecyclerView.Adapter<PromoItemHolder> {
        public final DeepLinkHandler deepLinkHandler;

        public ItemAdapter(DeepLinkHandler deepLinkHandler) {
            this.deepLinkHandler = deepLinkHandler;
        }

        @Override
        public PromoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PromoItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_item, parent, false), deepLinkHandler);
        }

        @Override
        public void onBindViewHolder(PromoItemHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
