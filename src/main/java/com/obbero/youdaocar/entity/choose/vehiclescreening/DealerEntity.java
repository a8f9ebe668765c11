package com.obbero.youdaocar.entity.choose.vehiclescreening;

import java.io.Serializable;

public class DealerEntity implements Serializable {
}
