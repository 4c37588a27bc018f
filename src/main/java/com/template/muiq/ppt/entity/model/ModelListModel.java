/*
 * Three-level data holder: data wraps a list of ClassifysModel entries, and each entry wraps one
 * DataModel goods item.
 */
package com.template.muiq.ppt.entity.model;

import java.util.List;

public class ModelListModel {


    private ThisDataModel data;

    public ThisDataModel getData() {
        return data;
    }

    public void setData(ThisDataModel data) {
        this.data = data;
    }

    public static class ThisDataModel {

        /**
         * Starts null, like every field here, so code walking getData().getClassifys() must check
         * each level before use.
         */
        private List<ClassifysModel> classifys;

        public List<ClassifysModel> getClassifys() {
            return classifys;
        }

        public void setClassifys(List<ClassifysModel> classifys) {
            this.classifys = classifys;
        }

        /**
         * One list entry; goods is null until setGoods runs.
         */
        public static class ClassifysModel {

            private DataModel goods;

            public DataModel getGoods() {
                return goods;
            }

            public void setGoods(DataModel goods) {
                this.goods = goods;
            }
        }
    }
}
