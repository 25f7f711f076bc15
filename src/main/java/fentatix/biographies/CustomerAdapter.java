/*
 * Feeds a ListView with one row per Customer, showing its picture and name. It keeps the full list
 * from the constructor and a shown list that starts as the same object. Counts, items and ids all
 * read the shown list. The filter builds a new shown list from the full list on the Filter's
 * worker thread, and publishResults swaps it in on the main thread and redraws.
 */
package fentatix.biographies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/** Rows of recipes, each its picture and its name; the filter keeps the names that hold the query. */
public class CustomerAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final ArrayList<Customer> customers;
    private ArrayList<Customer> shown;

    public CustomerAdapter(Context context, ArrayList<Customer> customers) {
        this.context = context;
        this.customers = customers;
        this.shown = customers;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Customer getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Gives the recipe's own id rather than the position, so after filtering the id still
        // names the same recipe.
        return shown.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; a non-null
            // convertView is a recycled row and is reused as is.
            convertView = LayoutInflater.from(context).inflate(R.layout.customer_row, parent, false);
        }
        Customer customer = getItem(position);
        ((ImageView) convertView.findViewById(R.id.pImage)).setImageResource(customer.getProfilePic());
        ((TextView) convertView.findViewById(R.id.pName)).setText(customer.getpName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null query becomes empty, which every name contains, so clearing the search
                // shows all rows. Both sides are lower-cased with Locale.ROOT, so "korma" matches
                // "Chicken Korma.".
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                ArrayList<Customer> found = new ArrayList<Customer>();
                // Always scans the full list, not shown, so widening a query after narrowing it
                // finds the dropped rows again.
                for (Customer customer : customers) {
                    if (customer.getpName().toLowerCase(Locale.ROOT).contains(query)) {
                        found.add(customer);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shown = (ArrayList<Customer>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
