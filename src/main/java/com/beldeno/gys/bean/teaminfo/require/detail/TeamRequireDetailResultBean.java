package com.beldeno.gys.bean.teaminfo.require.detail;

public class TeamRequireDetailResultBean {
    public static class EquipmentsTreeBean {
        public static class ChildrenBeanX {
            public static class ChildrenBean {
            }
        }
    }
    public static class MaterialTreeBean {
        public static class ChildrenBeanXXX {
            public static class ChildrenBeanXX {
            }
        }
    }
    public static class TagsBean {
    }
    public static class TeamTypeBean {
    }
}
