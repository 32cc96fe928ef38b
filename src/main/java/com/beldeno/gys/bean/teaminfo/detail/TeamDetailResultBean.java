package com.beldeno.gys.bean.teaminfo.detail;

public class TeamDetailResultBean {
    public static class CategorysBean {
    }
    public static class HonorsBean {
    }
    public static class MaterialInfosBeanX {
        public static class MaterialInfosBean {
            public static class ChildrenBeanX {
            }
        }
    }
    public static class OpenMoneyBean {
    }
    public static class OtherDocBean {
    }
    public static class PersonsBean {
    }
    public static class TagsBean {
    }
    public static class TeamEquipmentsBean {
        public static class ChildrenBeanXXX {
        }
    }
    public static class TeamJobAreaBean {
    }
    public static class TeamProjectsBean {
        public static class ProveFileUrlBeanX {
        }
    }
    public static class TeamWorksBean {
    }
}
