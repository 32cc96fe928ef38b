/*
 * Copies three launch extras into TeamTypeSelectActivity's @Autowired fields when ARouter
 * injection is run on that activity. Each extra is read under the field's own name. When an extra
 * is absent, the field keeps its current value, so the field initializers act as defaults.
 */
package com.tormevex.feature_company.ui.activity.type;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeamTypeSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeamTypeSelectActivity substitute = (TeamTypeSelectActivity)target;
    substitute.maxSelectCount = substitute.getIntent().getIntExtra("maxSelectCount", substitute.maxSelectCount);
    // The String is read through getExtras() rather than a typed Intent getter, so a null extras
    // bundle has to be checked first; the int and boolean getters take the default directly.
    substitute.selectTeamType = substitute.getIntent().getExtras() == null ? substitute.selectTeamType : substitute.getIntent().getExtras().getString("selectTeamType", substitute.selectTeamType);
    substitute.oneLevelSelectEnable = substitute.getIntent().getBooleanExtra("oneLevelSelectEnable", substitute.oneLevelSelectEnable);
  }
}
