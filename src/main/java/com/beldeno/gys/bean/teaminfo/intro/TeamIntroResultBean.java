package com.beldeno.gys.bean.teaminfo.intro;

public class TeamIntroResultBean {
    public static class CategorysBean {
    }
    public static class HonorsBean {
    }
    public static class JobAreasBean {
    }
    public static class MaterialInfosBeanX {
        public static class MaterialInfosBean {
            public static class ChildrenBeanX {
                public static class ChildrenBean {
                }
            }
        }
    }
    public static class PersonsBean {
        public static class EducationListBean {
        }
        public static class ProfessionListBean {
        }
        public static class ProjectListBean {
        }
        public static class QualificationListBean {
        }
    }
    public static class TeamEquipmentsBean {
        public static class ChildrenBeanXXX {
            public static class ChildrenBeanXX {
            }
        }
    }
    public static class TeamFilesBean {
    }
    public static class TeamProjectsBean {
        public static class ProjectTypesBean {
        }
        public static class ProveFileUrlBeanX {
        }
    }
    public static class TeamTagsBean {
    }
    public static class TeamTypesBean {
    }
    public static class TeamWorksBean {
    }
}
