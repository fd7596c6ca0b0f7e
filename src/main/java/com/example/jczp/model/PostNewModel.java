/*
 * Holds a tree of post categories: a list of roots, each root holding first-level posts, each of
 * which holds second-level posts. Both levels inherit every field of
 * ResumeJobModel.DataBean.PostListBean and add UI flags, so selection state lives on the same
 * objects as the server data. A freshly built tree starts with every flag false.
 */
package com.example.jczp.model;

import java.util.List;

public class PostNewModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<PostsBean> posts;//职位树，取第一项

        public List<PostsBean> getPosts() {
            return posts;
        }

        public void setPosts(List<PostsBean> posts) {
            this.posts = posts;
        }

        public static class PostsBean {

            private List<ChildrenBeanX> children;//一级职位

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanX> children) {
                this.children = children;
            }

            public static class ChildrenBeanX extends ResumeJobModel.DataBean.PostListBean {

                /**
                 * checked and select are independent flags that start false. Setting one leaves
                 * the other unchanged.
                 */
                private boolean checked;//左栏当前选中
                private boolean select;//其下有已选职位
                /**
                 * A second list named children, one level down. Its elements are ChildrenBean, not
                 * ChildrenBeanX.
                 */
                private List<ChildrenBean> children;//二级职位

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public void setChildren(List<ChildrenBean> children) {
                    this.children = children;
                }

                /**
                 * Leaf level. It adds only the select flag, with no checked flag and no children
                 * list of its own.
                 */
                public static class ChildrenBean extends ResumeJobModel.DataBean.PostListBean {

                    private boolean select;//已选

                    public boolean isSelect() {
                        return select;
                    }

                    public void setSelect(boolean select) {
                        this.select = select;
                    }
                }
            }
        }
    }
}
