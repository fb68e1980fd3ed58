package app.filters;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/** GPUImage's filter group over the editor's filters, run in list order. */
public final class FilterGroup extends GPUImageFilterGroup {
    public FilterGroup(List<?> filters) {
        super();
        for (Object filter : filters) {
            addFilter((GPUImageFilter) filter);
        }
    }
}
