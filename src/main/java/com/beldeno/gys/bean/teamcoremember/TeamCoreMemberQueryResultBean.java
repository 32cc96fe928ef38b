package com.beldeno.gys.bean.teamcoremember;

public class TeamCoreMemberQueryResultBean {
    public static class EducationListBean {
    }
    public static class ProfessionListBean {
    }
    public static class ProjectListBean {
        public static class ProveFileUrlBean {
        }
    }
    public static class QualificationListBean {
    }
}
