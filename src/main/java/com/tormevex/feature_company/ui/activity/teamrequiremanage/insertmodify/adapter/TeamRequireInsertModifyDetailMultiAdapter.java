/*
 * Binds the team-requirement edit screen as a list with three row types. Type 1 sums up team type,
 * work addresses and years. Type 2 holds the project picker, the money fields, the project details
 * and the proof images. Type 3 draws the equipment and material tables. The hosting
 * TeamRequireInsertModifyActivity supplies data through the setters and receives every edit click
 * and project request, so setActivity must be called before rows are bound or clicked. Table cell
 * heights come from line counts computed by getNum, and cell text is wrapped by splitName.
 */
package com.tormevex.feature_company.ui.activity.teamrequiremanage.insertmodify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.TableInfo;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoListResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamRequireInfoMultiResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoRequestBean;
import com.tormevex.feature_company.ui.activity.projectinfo.ProjectInfoEditActivity;
import com.tormevex.feature_company.ui.activity.teamrequiremanage.insertmodify.TeamRequireInsertModifyActivity;
import com.tormevex.feature_company.ui.table.GridDividerItemDecoration;
import com.tormevex.feature_company.ui.table.SpannedGridLayoutManager;
import com.tormevex.lib_gys.ui.view.MySpinner;
import com.tormevex.lib_gys.utils.GysUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamRequireInsertModifyDetailMultiAdapter extends BaseMultiItemQuickAdapterTag<LookTeamRequireInfoMultiResultBean> {

	/**
	 * The same list object that the constructor passes to the base adapter as its data.
	 */
	List<LookTeamRequireInfoMultiResultBean> list;
	Context context;
	TeamRequireInsertModifyActivity mActivity;

	/**
	 * Labels shown in the spinner. Index i must match projectInfoList index i, because a click at
	 * position i reads the id and name from projectInfoList.
	 */
	String[] projectListArray;//项目列表的数组
	public List<ProjectInfoListResultBean.ListBean> projectInfoList;//项目列表的数据
	/**
	 * When non-null, the type-2 row fills the project fields and the image strip from it; set by
	 * setProjectInfoDetail.
	 */
	ProjectInfoDetailResultBean projectInfoDetailBean;//项目详情
	/**
	 * When non-null, it replaces each type-1 item's own header bean, so the summary shows edited
	 * values.
	 */
	LookTeamRequireInfoRequestBean modifyHeaderBean;//是否有填过的数据
	/**
	 * Set only by a spinner item click, together with projectSelectName and projectSelectPosition.
	 */
	int projectSelectId;//选中项目的id
	String projectSelectName;
	/**
	 * Stays true until MySelectedListener's first callback. While it is true, binding with
	 * position 0 asks the activity for the first project's detail.
	 */
	boolean isFirstSpinnerSelect = true;
	/**
	 * Read on each bind of the type-2 row, so a rebuilt spinner shows the user's earlier choice.
	 */
	int projectSelectPosition = 0;

	/**
	 * Registers layouts for item types 1, 2 and 3 only. convert has a case for no other type.
	 */
	public TeamRequireInsertModifyDetailMultiAdapter(Context context, List<LookTeamRequireInfoMultiResultBean> data) {
		super(data);
		this.list = data;
		this.context = context;
		addItemType(1, R.layout.company_item_team_require_multi_type1);
		addItemType(2, R.layout.company_item_team_require_multi_type2);
		addItemType(3, R.layout.company_item_team_require_multi_type3);
	}

	public void setActivity(TeamRequireInsertModifyActivity activity) {
		this.mActivity = activity;
	}

	/**
	 * Takes effect on the next bind of the type-2 row, which builds the spinner only when this
	 * list is non-empty.
	 */
	public void setProjectInfoList(
		List<ProjectInfoListResultBean.ListBean> result,
		String[] projectListArray) {
		this.projectInfoList = result;
		this.projectListArray = projectListArray;
	}

	public void setProjectInfoDetail(ProjectInfoDetailResultBean detail) {
		this.projectInfoDetailBean = detail;
	}

	public void setHeaderDetail(LookTeamRequireInfoRequestBean bean) {
		this.modifyHeaderBean = bean;
	}

	@Override
	protected void convert(final BaseViewHolder holder, final LookTeamRequireInfoMultiResultBean item) {

		switch (holder.getItemViewType()) {

			case 1:
				LookTeamRequireInfoRequestBean headerBean = item.getHeaderBean();
				// An edited header from setHeaderDetail wins over the item's header for every
				// type-1 row.
				if (modifyHeaderBean != null) {
					headerBean = modifyHeaderBean;
				}
				String teamName = "";
				LookTeamRequireInfoRequestBean.TeamTypeBean teamType = headerBean.getTeamType();
				if (teamType != null) {
					teamName = teamType.getCategoryName();
				}

				String jobAddressName = "";
				List<LookTeamRequireInfoRequestBean.JobAddressBean> jobAddress = headerBean.getJobAddress();
				StringBuilder sbJobAddress = new StringBuilder();
				// Names are joined as "A | B | " and the result goes through
				// GysUtils.getReplaceLine. With no addresses, the label is followed by an empty
				// name.
				if (jobAddress != null && jobAddress.size() > 0) {
					for (int i = 0; i < jobAddress.size(); i++) {
						sbJobAddress.append(jobAddress.get(i).getName())
							.append(" | ");
					}
					jobAddressName = GysUtils.getReplaceLine(sbJobAddress.toString());
				}

				holder.setText(R.id.tv_name, teamName)
					.setText(R.id.tv_location, "工作地址：" + jobAddressName)
					.setText(R.id.tv_time, headerBean.getJobYearStr());

				// The listener is set again on every bind and calls mActivity, which must already
				// be set.
				holder.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mActivity.startTeamBasicRequire();
					}
				});
				break;

			case 2:
				LookTeamRequireInfoRequestBean detailResultBean = item.getDetailResultBean();
				// detailResultBean is dereferenced here, so type-2 items need a non-null detail
				// bean.
				LogUtils.e(mTag + "ITEM_DETAIL--" + detailResultBean.toString());
				holder.getView(R.id.tv_insert_project).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ProjectInfoEditActivity.startActivity(mContext, 0);
					}
				});

				final MySpinner spinner_project = holder.getView(R.id.spinner_project);
				RelativeLayout item_project = holder.getView(R.id.item_project);
				// A tap asks the activity for the project list, which comes back through
				// setProjectInfoList and is used on the next bind.
				item_project.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mActivity.requestProjectListData();
					}
				});

				// The spinner is built only when there is at least one project, because
				// initProjectListSpinner may read element 0.
				if (projectInfoList != null && projectInfoList.size() > 0) {
					initProjectListSpinner(spinner_project);
				}

				// Concatenating with "" turns the numeric values into text for the edit fields.
				holder.setText(R.id.et_team_scale_num, "" + detailResultBean.getPersonNum())
					.setText(R.id.et_project_money, "" + detailResultBean.getBigAmount())
					.setText(R.id.et_advance_fund, "" + detailResultBean.getOpenMoneyStr());

				if (projectInfoDetailBean != null) {
					// The date joins start and end through GysUtils.getYearMonth with "-". The
					// project and company address beans are dereferenced, so a detail must carry
					// both.
					holder.setText(R.id.tv_project_name, projectInfoDetailBean.getProjectName())
						.setText(R.id.tv_project_date, GysUtils.getYearMonth(projectInfoDetailBean.getStartTime()) + "-" + GysUtils.getYearMonth(projectInfoDetailBean.getEndTime()))
						.setText(R.id.tv_project_type, projectInfoDetailBean.getProjectType())
						.setText(R.id.tv_project_money, projectInfoDetailBean.getProjectAmount() + "元")
						.setText(R.id.tv_project_location, projectInfoDetailBean.getProjectAddress().getName())
						.setText(R.id.tv_project_company, projectInfoDetailBean.getCompanyName())
						.setText(R.id.tv_company_location, projectInfoDetailBean.getCompanyAddress().getName())
						.setText(R.id.tv_project_desc, projectInfoDetailBean.getProjectDesc());

					List<ProjectInfoDetailResultBean.ProveDocBean> proveDocs = projectInfoDetailBean.getProveDoc();
					// The horizontal image strip is set up only when proof documents exist; without
					// them it loses its adapter, so a re-bound view shows no earlier images.
					if (proveDocs != null && proveDocs.size() > 0) {
						RecyclerView recyclerview_cooperation = holder.getView(R.id.recyclerview_cooperation);
						LinearLayoutManager lm = new LinearLayoutManager(mContext);
						lm.setOrientation(LinearLayoutManager.HORIZONTAL);
						recyclerview_cooperation.setLayoutManager(lm);
						// A new adapter over the bean's own proof list is created on every bind.
						PublishCooperationImageAdapter adapter = new PublishCooperationImageAdapter(R.layout.company_item_publish_cooperation_image, proveDocs);
						recyclerview_cooperation.setAdapter(adapter);
					} else {
						((RecyclerView) holder.getView(R.id.recyclerview_cooperation)).setAdapter(null);
					}
				}

				holder.setText(R.id.et_require_desc, detailResultBean.getJobDesc());
				break;

			case 3:
				LookTeamRequireInfoRequestBean tableResultBean = item.getTableResultBean();
				// Equipment table with three columns: category, name and amount. Category and name
				// text wrap every 7 characters.
				List<LookTeamRequireInfoRequestBean.EquipmentsTreeBean> equipments = tableResultBean.getEquipmentsTree();
				if (equipments != null && equipments.size() > 0) {
					RecyclerView rvTable1 = holder.getView(R.id.recyclerview_device);
					// A divider is added only while none exists, so rebinding a recycled row does
					// not stack dividers.
					if (rvTable1.getItemDecorationCount() == 0) {
						rvTable1.addItemDecoration(new GridDividerItemDecoration(2, ContextCompat.getColor(mContext, R.color.cd2d9eb)));
					}
					rvTable1.setHasFixedSize(false);
					// The list is filled after the layout manager is created. The span lookup
					// reads it by position at layout time, so each cell's span takes that cell's
					// rows value.
					final List<TableInfo> table1Data = new ArrayList<>();
					rvTable1.setLayoutManager(new SpannedGridLayoutManager(new SpannedGridLayoutManager.GridSpanLookup() {
						@Override
						public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
							return new SpannedGridLayoutManager.SpanInfo(1, table1Data.get(position).getRows());
						}
					}, 3, 4f));

					// There are three header cells, matching TableAdapter's default row of 3,
					// which gives the third one the top-right shape.
					table1Data.add(new TableInfo("类别", 1, true, false, false));
					table1Data.add(new TableInfo("名称", 1, true, false, false));
					table1Data.add(new TableInfo("数量", 1, true, true, false));

					for (int i = 0; i < equipments.size(); i++) {
						LookTeamRequireInfoRequestBean.EquipmentsTreeBean bean = equipments.get(i);
						// The rows value given here is the child count. Both branches below
						// overwrite it through setRows before the cell is added.
						TableInfo info = new TableInfo(splitName(bean.getCategoryName(), 7), bean.getChildren().size(), false, false, i == equipments.size() - 1);
						if (bean.getChildren().size() == 1) {
							// Example: a 3-character category (1 line) and a 10-character child
							// name (2 lines) give row 2 for all three cells, so the row stays
							// level.
							int row = Math.max(getNum(bean.getCategoryName(), 7), getNum(bean.getChildren().get(0).getCategoryName(), 7));
							info.setRows(row);
							table1Data.add(info);
							info = new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), 7), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, false, i == equipments.size() - 1);
							table1Data.add(info);
							info = new TableInfo(bean.getChildren().get(0).getAmount() + "台", Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, true, i == equipments.size() - 1);
							table1Data.add(info);
						} else {
							// With several children, the category cell must cover every child
							// band: at least one row per child and at least the sum of the
							// children's own line counts. The first child takes any rows left over.
							// An empty children list leaves only the category cell.
							int row = getNum(bean.getCategoryName(), 7);
							// Example: a 15-character category is 3 lines, and two children of 1
							// line each make all 2. The category gets 3 rows and extra is 1, so
							// the first child's cells get 2 rows and the second's get 1, matching
							// the 3.
							row = Math.max(row, bean.getChildren().size());
							int all = 0;
							for (LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX x : bean.getChildren()) {
								all += getNum(x.getCategoryName(), 7);
							}
							info.setRows(Math.max(all, row));
							table1Data.add(info);
							int extra = Math.max(all, row) - all;
							for (LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX child : bean.getChildren()) {
								info = new TableInfo(splitName(child.getCategoryName(), 7), getNum(child.getCategoryName(), 7) + extra, false, false, i == equipments.size() - 1);
								table1Data.add(info);
								info = new TableInfo(child.getAmount() + "台", getNum(child.getCategoryName(), 7) + extra, false, true, i == equipments.size() - 1);
								table1Data.add(info);
								// Clearing extra after the first child gives the leftover rows to
								// that child only.
								extra = 0;
							}
						}
					}

					TableAdapter tableAdapter1 = new TableAdapter(R.layout.company_item_table, table1Data);
					rvTable1.setAdapter(tableAdapter1);
				} else {
					((RecyclerView) holder.getView(R.id.recyclerview_device)).setAdapter(null);
				}

				// Materials table with two header cells. Categories wrap every 7 characters and
				// child names every 15. Child cells are flagged as last column, which the lookup
				// gives a span width of 2.
				List<LookTeamRequireInfoRequestBean.MaterialTreeBean> materials = tableResultBean.getMaterialTree();
				if (materials != null && materials.size() > 0) {

					RecyclerView rvTable2 = holder.getView(R.id.recyclerview_materials);
					if (rvTable2.getItemDecorationCount() == 0) {
						rvTable2.addItemDecoration(new GridDividerItemDecoration(2, ContextCompat.getColor(mContext, R.color.cd2d9eb)));
					}
					rvTable2.setHasFixedSize(false);
					final List<TableInfo> table2Data = new ArrayList<>();
					rvTable2.setLayoutManager(new SpannedGridLayoutManager(new SpannedGridLayoutManager.GridSpanLookup() {
						@Override
						public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
							return new SpannedGridLayoutManager.SpanInfo(table2Data.get(position).isLastColumn() ? 2 : 1, table2Data.get(position).getRows());
						}
					}, 3, 4f));

					table2Data.add(new TableInfo("类别", 1, true, false, false));
					table2Data.add(new TableInfo("名称", 1, true, true, false));

					for (int i = 0; i < materials.size(); i++) {
						LookTeamRequireInfoRequestBean.MaterialTreeBean bean = materials.get(i);
						TableInfo info = new TableInfo(splitName(bean.getCategoryName(), 7), bean.getChildren().size(), false, false, i == materials.size() - 1);
						if (bean.getChildren().size() == 1) {
							// The category is measured at width 7 and the child at width 15. Both
							// cells take the larger line count.
							int row = Math.max(getNum(bean.getCategoryName(), 7), getNum(bean.getChildren().get(0).getCategoryName(), 15));
							info.setRows(row);
							table2Data.add(info);
							info = new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), 15), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 15)), false, true, i == materials.size() - 1);
							table2Data.add(info);
						} else {
							int row = getNum(bean.getCategoryName(), 7);
							row = Math.max(row, bean.getChildren().size());
							int all = 0;
							for (LookTeamRequireInfoRequestBean.MaterialTreeBean.ChildrenBeanXXX x : bean.getChildren()) {
								all += getNum(x.getCategoryName(), 15);
							}
							info.setRows(Math.max(all, row));
							table2Data.add(info);
							// The same leftover rule as the equipment table: the first child
							// absorbs rows beyond the sum of its siblings' line counts.
							int extra = Math.max(all, row) - all;
							for (LookTeamRequireInfoRequestBean.MaterialTreeBean.ChildrenBeanXXX child : bean.getChildren()) {
								info = new TableInfo(splitName(child.getCategoryName(), 15), getNum(child.getCategoryName(), 15) + extra, false, true, i == materials.size() - 1);
								table2Data.add(info);
								extra = 0;
							}
						}
					}

					TableAdapter tableAdapter2 = new TableAdapter(R.layout.company_item_table, table2Data);
					// With only two header cells, position 1 must get the top-right shape instead
					// of position 2.
					tableAdapter2.row = 2;
					rvTable2.setAdapter(tableAdapter2);
				} else {
					((RecyclerView) holder.getView(R.id.recyclerview_materials)).setAdapter(null);
				}

				holder.getView(R.id.iv_device)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mActivity.startEditDevice();
						}
					});
				holder.getView(R.id.iv_materials)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mActivity.startMaterials();
						}
					});
				break;
		}
	}


	//初始化项目类别的下拉列表
	private void initProjectListSpinner(final MySpinner spinner_project) {
		// Spinner labels come from projectListArray, while ids for requests come from
		// projectInfoList at the same index.
		ArrayAdapter<String> starAdapter = new ArrayAdapter<>(mContext, R.layout.company_item_spinner_select, projectListArray);
		starAdapter.setDropDownViewResource(R.layout.company_item_spinner_dropdown);
		spinner_project.setAdapter(starAdapter);
		LogUtils.e(mTag + "projectSelectPosition--" + projectSelectPosition);
		// A non-zero saved position is restored. Position 0 is also the state before any click.
		if (projectSelectPosition != 0) {
			spinner_project.setSelection(projectSelectPosition, true);
		} else {
			spinner_project.setSelection(0);
			// While the flag is still true, every bind at position 0 requests the first project's
			// detail. Once the listener's first callback clears the flag, rebinding stops
			// requesting.
			if (isFirstSpinnerSelect) {
				//初次进入该界面，默认选择第一个项目
				mActivity.requestProjectDetailData(projectInfoList.get(0).getId());
			}
		}
		// This listener only clears the first-selection flag. Requests for later choices come from
		// the ItemClick callback below.
		spinner_project.setOnItemSelectedListener(new MySelectedListener());
		spinner_project.setItemClick(new MySpinner.ItemClick() {
			@Override
			public void onClick(int i) {
				// The choice is recorded so the next bind restores it. The detail request returns
				// through setProjectInfoDetail.
				projectSelectPosition = i;
				projectSelectId = projectInfoList.get(i).getId();
				projectSelectName = projectInfoList.get(i).getProjectName();
				LogUtils.e(mTag + "setItemClick选择的是：" + projectSelectName + "   " + projectSelectId);
				spinner_project.setSelection(i);
				mActivity.requestProjectDetailData(projectSelectId);
			}
		});
	}

	//项目列表下拉选择监听
	class MySelectedListener implements AdapterView.OnItemSelectedListener {
		/**
		 * Acts only on its first call, clearing isFirstSpinnerSelect. Later selections change
		 * nothing here.
		 */
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
			LogUtils.e(mTag + "MySelectedListener--isFirstSpinnerSelect:" + isFirstSpinnerSelect);
			if (isFirstSpinnerSelect) {
				//第一次进入系统默认选择第一项，所以不需要请求网络，只需要返回即可
				isFirstSpinnerSelect = false;
				return;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {

		}
	}


	/**
	 * Draws one table cell per TableInfo, giving the first header cell and the last header cell
	 * rounded-corner backgrounds.
	 */
	public class TableAdapter extends BaseQuickAdapterTag<TableInfo> {
		/**
		 * The number of header cells; position row - 1 gets the top-right shape. The materials
		 * table sets this to 2.
		 */
		int row = 3;

		public TableAdapter(int layoutResId, List data) {
			super(layoutResId, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, TableInfo item) {
			TextView tvContent = helper.getView(R.id.tv_content);
			tvContent.setText(item.getContent());
			// Position 0 gets the top-left shape and position row - 1 the top-right shape. Other
			// header cells are tinted, and body cells are transparent.
			if (helper.getAdapterPosition() == 0) {
				tvContent.setBackgroundResource(R.drawable.shape_table_top_left);
			} else if (helper.getAdapterPosition() == row - 1) {
				tvContent.setBackgroundResource(R.drawable.shape_table_top_right);
			} else {
				tvContent.setBackgroundColor(ContextCompat.getColor(mContext, item.isHead() ? R.color.cf3f9ff : R.color.transparent));
			}
		}
	}


	/**
	 * Ceiling of length over splitNum: 10 characters at width 7 give 2, 14 give 2, 15 give 3, and
	 * an empty string gives 0.
	 */
	private int getNum(String content, int splitNum) {
		int num = 0;
		if (content.length() % splitNum == 0) {
			num = content.length() / splitNum;
		} else {
			num = content.length() / splitNum + 1;
		}
		return num;
	}

	/**
	 * Inserts a newline after every splitNum characters. "abcdefghij" at width 7 becomes
	 * "abcdefg\nhij". An empty string comes back empty.
	 */
	private String splitName(String content, int splitNum) {
		StringBuilder stringBuilder = new StringBuilder(content);
		// A string exactly splitNum long is returned unchanged, as it fits on one line.
		if (content.length() == splitNum) {
			return stringBuilder.toString();
		} else {
			for (int i = 1; i < getNum(content, splitNum); i++) {
				// The offset adds i - 1 to skip the newlines already inserted: at width 7, i = 1
				// inserts at index 7 and i = 2 at index 15.
				stringBuilder.insert(splitNum * i + i - 1, "\n");
			}
		}
		return stringBuilder.toString();
	}

}
