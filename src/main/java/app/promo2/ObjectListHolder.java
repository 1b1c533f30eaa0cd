/*
 * Exposes one static shared instance, built when the class loads, with a setList method that takes
 * a list of objects.
 */
package app.promo2;

import java.util.ArrayList;

public class ObjectListHolder {

    public static final ObjectListHolder ourInstance = new ObjectListHolder();

    public ObjectListHolder() {
        new ArrayList<>();
    }

    public void setList(ArrayList<Object> moreFeatures){

    }


}
