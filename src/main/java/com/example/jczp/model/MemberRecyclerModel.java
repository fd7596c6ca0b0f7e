/*
 * List row for the member screen: a title, a name and an icon, with no logic.
 */
package com.example.jczp.model;

public class MemberRecyclerModel {

    private String title;
    private String name;
    /**
     * The default of 0 is not a valid Android resource id.
     */
    private int icon;//图标资源id

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
